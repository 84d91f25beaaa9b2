package cn.norterex.tinkframe.bean;

import java.util.List;

/**
 * One page of a paged list: the records of this page, the total record count and the page count.
 */
public class ListDataBean<T> {
    private List<T> records;
    private int total; // 总条数
    private int pages; // 总页数

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
