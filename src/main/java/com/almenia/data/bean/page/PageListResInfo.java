package com.almenia.data.bean.page;

import java.util.List;

/**
 * One page of a paged list: the page position and the items of that page.
 */
public class PageListResInfo<T> {
    public PageInfo page;
    public List<T> list;
}
