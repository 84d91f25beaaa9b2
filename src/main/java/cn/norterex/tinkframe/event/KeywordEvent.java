package cn.norterex.tinkframe.event;

/**
 * Posted with the keyword to search; an empty keyword goes back to the search history.
 */
public class KeywordEvent {
    private String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
