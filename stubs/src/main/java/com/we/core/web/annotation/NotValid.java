// Stand-in for the maker's framework library.
package com.we.core.web.annotation;

public @interface NotValid {
}
