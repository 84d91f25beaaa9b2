/*
 * Builds and carries the options for a TransformersLayout. Each Builder setter writes straight
 * into the Builder's one TransformersOptions instance, and build hands that same instance back.
 * The fields are package-private, so other classes of this package read them directly.
 */
package cn.norterex.tinkframe.widget.transformersLayout;

/**
 * How a TransformersLayout lays out its entries (lines x spanCount to a page; in paging mode a
 * swipe stops on whole pages) and draws the scroll bar under them (sizes in px).
 */
public class TransformersOptions {
    /**
     * With the defaults, a page holds lines x spanCount = 1 x 4 = 4 entries.
     */
    int lines = 1;
    int spanCount = 4;
    boolean pagingMode;
    /**
     * Paging and the scroll-bar sizes stay at false and 0 until their setter runs.
     */
    int scrollBarWidth;
    int scrollBarHeight;
    float scrollBarRadius;
    int scrollBarTopMargin;
    /**
     * Colors are packed ARGB ints; the leading 0xFF makes both default colors fully opaque.
     */
    int scrollBarTrackColor = 0xFFDDDDDD;
    int scrollBarThumbColor = 0xFF1E88E5;

    public static class Builder {
        private final TransformersOptions options = new TransformersOptions();

        /**
         * No setter checks its value, so a lines or spanCount of zero or below is stored as given.
         */
        public Builder lines(int lines) {
            options.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            options.spanCount = spanCount;
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            options.pagingMode = pagingMode;
            return this;
        }

        public Builder scrollBarWidth(int width) {
            options.scrollBarWidth = width;
            return this;
        }

        public Builder scrollBarHeight(int height) {
            options.scrollBarHeight = height;
            return this;
        }

        public Builder scrollBarRadius(float radius) {
            options.scrollBarRadius = radius;
            return this;
        }

        public Builder scrollBarTopMargin(int margin) {
            options.scrollBarTopMargin = margin;
            return this;
        }

        public Builder scrollBarTrackColor(int color) {
            options.scrollBarTrackColor = color;
            return this;
        }

        public Builder scrollBarThumbColor(int color) {
            options.scrollBarThumbColor = color;
            return this;
        }

        /**
         * This returns the Builder's own instance, not a copy, so a setter called on this Builder
         * later still changes options already built.
         */
        public TransformersOptions build() {
            return options;
        }
    }
}
