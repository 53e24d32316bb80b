// Stands in for the maker's framework library, which no registry serves.
package com.we.core.web.annotation;

public @interface NotValid {
}
