// Stand-in for the maker's framework library.
package com.we.core.db.page;

import lombok.Data;

@Data
public class Page {
    private int pageNo = 1;
    private int pageSize = 10;
}
