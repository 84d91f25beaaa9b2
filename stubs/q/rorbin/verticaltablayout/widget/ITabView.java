// Stand-in for q.rorbin.verticaltablayout.widget.ITabView (the VerticalTabLayout library): holds
// the descriptions of a tab's parts; only the title is drawn here.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /** A tab's text with its colours when selected and not, and its size in sp. */
    class TabTitle {
        private final String content;
        private final int selectedColor;
        private final int normalColor;
        private final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
            textSize = builder.textSize;
        }

        public String getContent() {
            return content;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF888888;
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int sp) {
                textSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** A tab's badge; this stand-in draws none. */
    class TabBadge {
    }

    /** A tab's icon; this stand-in draws none. */
    class TabIcon {
    }
}
