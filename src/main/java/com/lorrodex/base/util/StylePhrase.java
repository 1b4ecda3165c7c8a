/*
 * Turns a pattern string into styled text. Text between a separator pair ({} and [] by default,
 * plus any added Builder) loses its delimiters and takes that Builder's styles, and text outside
 * takes the plain Builder's styles. A doubled start character becomes one literal character. build
 * first checks with a stack that brace and bracket delimiters balance; parse then walks the source
 * with a cursor (pos and current) and chains one SpanNode per segment. Each node knows how many
 * characters it occupies in the output, so applying the chain from head to tail rewrites the text
 * in place. The first result is cached, so configuration must happen before the first build or
 * setInto.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 可以利用标点符号和匹配字符实现文本内容内的样式设置，
 * 用特定的标点符号来截取某一段文本并为其设置特定的样式，按照顺序标记，
 * 生成SpannableString对象,最终可以显示自定义样式的SpannableString
 */
@SuppressWarnings("unused")
public class StylePhrase {
    /**
     * Checked in list order by parseNext, so the first Builder whose start character matches wins;
     * plainBuilder is not in this list.
     */
    private List<Builder> builders;
    /**
     * 默认的每一段普通文本的配置
     */
    private Builder plainBuilder;
    /**
     * 默认的{}的配置
     */
    private Builder braceBuilder;
    /**
     * 默认的[]的配置
     */
    private Builder bracketBuilder;
    private
    @NonNull
    final CharSequence source;
    private @Nullable
    SpanNode head;
    /**
     * Null until the first build; after that build returns it without reparsing, even when it is
     * the unstyled fallback.
     */
    private @Nullable
    CharSequence result;
    private static final int ZERO = 0;
    /**
     * Cursor into source; current mirrors source.charAt(pos), or '\0' once pos reaches the end, so
     * a literal '\0' in the text also ends parsing.
     */
    private int pos;
    private char current;

    /**
     * @param text 需要处理的字符串
     */
    public StylePhrase(@NonNull CharSequence text) {
        // pos is still 0 here; an empty text starts at '\0', so parse creates no nodes and build
        // returns an empty unstyled copy.
        current = text.length() > 0 ? text.charAt(pos) : '\0';
        this.source = text;
        builders = new ArrayList<>();
        braceBuilder = new Builder();
        braceBuilder.setSeparator("{}");
        bracketBuilder = new Builder();
        bracketBuilder.setSeparator("[]");
        plainBuilder = new Builder();
        builders.add(braceBuilder);
        builders.add(bracketBuilder);
        result = null;
    }

    /**
     * 根据resources 和 id来创建一个phrase
     *
     * @param resources Resources
     * @param id        String resource id
     * @return A new instance of Phrase
     */
    public static StylePhrase fromResources(Resources resources, @StringRes int id) {
        CharSequence text = resources.getText(id);
        return StylePhrase.of(text);
    }

    /**
     * 根据contex 和 id 来 创建一个phrase
     */
    public static StylePhrase fromContext(Context context, @StringRes int id) {
        return fromResources(context.getResources(), id);
    }

    public static StylePhrase fromView(View view, @StringRes int id) {
        return fromResources(view.getResources(), id);
    }

    public static StylePhrase fromFragment(Fragment fragment, @StringRes int id) {
        return fromResources(fragment.getResources(), id);
    }

    public static StylePhrase of(CharSequence pattern) {
        return new StylePhrase(pattern);
    }

    /**
     * @return 比较 { 和 } 和 [ 和 ] 是否相匹配
     */
    private boolean separatorsMatch() {
        if (source == null) return false;
        // Only the brace and bracket characters are checked, not those of added Builders. A
        // doubled start character is skipped as an escape, e.g. "{{" pushes nothing, while a lone
        // "}" with an empty stack returns false.
        Stack<Character> stack = new Stack<>();
        char ch;
        for (int i = 0; i < source.length(); i++) {
            ch = source.charAt(i);
            if ((ch == braceBuilder.getStartChar() || ch == bracketBuilder.getStartChar())
                    && i + 1 < source.length() && source.charAt(i + 1) == ch) {
                i++;
            } else if ((ch == braceBuilder.getEndChar() || ch == bracketBuilder.getEndChar())
                    && !stack.isEmpty() && stack.peek() == ch) {
                // Reached only when a separator has the same start and end character, e.g. "*":
                // the first '*' is pushed and the next one pops it.
                stack.pop();
            } else if (ch == braceBuilder.getStartChar() || ch == bracketBuilder.getStartChar()) {
                stack.push(ch);
            } else if (ch == braceBuilder.getEndChar() || ch == bracketBuilder.getEndChar()) {
                // Any open start character is accepted here, so "{a]" passes; readSeparated then
                // finds no '}' and throws, and build falls back to the source.
                if (!stack.isEmpty()) {
                    ch = stack.pop();
                    if (ch == braceBuilder.getStartChar() || ch == bracketBuilder.getStartChar()) {
                        continue;
                    }
                }
                return false;
            }
        }
        return stack.isEmpty();
    }

    /**
     * 将光标坐标自增
     */
    private void advance() {
        // Reaching the end sets current to '\0'; every caller stops there, since another advance
        // would read past the end and throw.
        pos += 1;
        char tmp;
        if (pos == source.length()) {
            tmp = '\0';
        } else {
            tmp = source.charAt(pos);
        }
        current = tmp;
    }

    /**
     * 拼接
     */
    private void parse() {
        // Each node links itself to the previous one in its constructor, so only the first node
        // needs to be recorded as head.
        SpanNode node = null;
        while (true) {
            node = parseNext(node);
            if (node == null) {
                break;
            }
            if (head == null) {
                head = node;
            }
        }
    }

    /**
     * @param last 上一个节点
     * @return 返回下一个SpanNode，解析结束时返回null
     */
    private SpanNode parseNext(SpanNode last) {
        char ch;
        if (current == '\0') return null;
        if (builders != null) {
            for (Builder builder : builders) {
                // A character that is only some Builder's end character is not matched here and is
                // read as plain text.
                if (current == builder.getStartChar()) {
                    ch = peekNext();
                    // A doubled start character is an escape, e.g. "{{" becomes an EscapedNode
                    // that outputs one '{'.
                    if (ch == builder.getStartChar()) {
                        return readEscaped(last, ch);
                    } else {
                        return readSeparated(last, builder.getEndChar(), builder.getStyles());
                    }
                }
            }
        }
        return readPlain(last);
    }

    private @NonNull
    EscapedNode readEscaped(SpanNode last, char ch) {
        advance();
        advance();
        return new EscapedNode(last, ch);
    }

    private @NonNull
    SeparatedNode readSeparated(SpanNode last, char end, List<CharacterStyle> styles) {
        StringBuilder sb = new StringBuilder();
        char ch;
        // Skips the start character and collects everything up to the end character, so separators
        // inside are not parsed: "{a[b]c}" gives one segment with content "a[b]c".
        advance();
        while ((ch = current) != end && ch != '\0') {
            sb.append(current);
            advance();
        }
        // An unclosed segment throws; build catches it and returns the raw source.
        if (ch == '\0') {
            throw new IllegalArgumentException("Missing closing separator");
        } else {
            advance();
        }
        // "{}" is rejected the same way.
        if (sb.length() == 0) {
            throw new IllegalStateException("Disallow empty content between separators,"
                    + "for example {}");
        }
        return new SeparatedNode(last, sb.toString(), styles);
    }

    /**
     * Returns the character after current, or '\0' when current is the last one.
     */
    private char peekNext() {
        char result = '\0';
        if (pos < source.length() - 1) {
            result = source.charAt(pos + 1);
        }
        return result;
    }

    private @NonNull
    PlainNode readPlain(SpanNode last) {
        // parseNext only reaches here when current matches no start character, so the run is at
        // least one character long. Plain text is not rewritten, so pos - start is also its output
        // length.
        int start = pos;
        while (isNotSeparator() && current != '\0') {
            advance();
        }
        return new PlainNode(last, pos - start, plainBuilder.getStyles());
    }

    /**
     * @return 是否不包含在builders中
     */
    private boolean isNotSeparator() {
        // Counts the Builders whose start character differs from current and is true only if all
        // differ, e.g. with the two defaults and current '{' the count is 1, not 2.
        int size = 0;
        for (Builder b : builders) {
            if (current != b.getStartChar()) {
                size += 1;
            }
        }
        return size >= builders.size();
    }

    /**
     * 构建好了之后的结果
     *
     * @return CharSequence
     */
    public @Nullable
    CharSequence build() {
        try {
            // Setter calls made after a result exists have no effect on it.
            if (result == null) {
                if (!separatorsMatch()) {
                    throw new IllegalStateException("the separators don't match in the pattern!");
                }
                // If parsing throws after some nodes were linked, the catch below still sets the
                // result to the source, so the partial chain is never applied.
                parse();
                SpannableStringBuilder result = new SpannableStringBuilder(source);
                SpanNode node = head;
                // Nodes must be applied from head to tail. Each replacement shortens the text, and
                // later offsets assume every earlier node is already applied.
                while (node != null) {
                    node.apply(result);
                    node = node.next;
                }
                this.result = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields the pattern unchanged, delimiters included, with no styles.
            result = source;
        }
        return result;
    }

    /**
     * 设置 plain 文本的颜色
     *
     * @param color colorInt由Color生成
     */
    public StylePhrase setPlainColor(@ColorInt int color) {
        plainBuilder.setColor(color);
        return this;
    }

    /**
     * @param pixels 设置 plain 文本的大小属性
     */
    public StylePhrase setPlainSize(int pixels) {
        plainBuilder.setSizePx(pixels);
        return this;
    }

    /**
     * @param separator 设置{}的分隔符
     */
    public StylePhrase setBraceSeparator(String separator) {
        // Changes the characters both separatorsMatch and parse use for braces; it only matters if
        // called before build.
        braceBuilder.setSeparator(separator);
        return this;
    }

    /**
     * @param color 设置{}中间的文本的样式
     */
    public StylePhrase setBraceColor(@ColorInt int color) {
        braceBuilder.setColor(color);
        return this;
    }

    /**
     * @param pixels 设置{}中间文本的大小
     */
    public StylePhrase setBraceSize(int pixels) {
        braceBuilder.setSizePx(pixels);
        return this;
    }

    /**
     * @param separator 设置[]的分隔符
     */
    public StylePhrase setBracketSeparator(String separator) {
        bracketBuilder.setSeparator(separator);
        return this;
    }

    /**
     * @param color 设置文本样式
     * @return 返回设置文本的样式，
     */
    public StylePhrase setBracketColor(@ColorInt int color) {
        bracketBuilder.setColor(color);
        return this;
    }

    /**
     * @param pixels 设置[]文本的大小
     * @return 设置文大小
     */
    public StylePhrase setBracketSize(int pixels) {
        bracketBuilder.setSizePx(pixels);
        return this;
    }

    /**
     * @param builder 添加一个自自定义的Builder
     * @return 返回一个self
     */
    public StylePhrase addBuilder(Builder builder) {
        // Added Builders are used by parse but not by separatorsMatch. One added without
        // setSeparator has '\0' start and end characters, which never match because '\0' ends
        // parsing first.
        this.builders.add(builder);
        return this;
    }

    /**
     * 获取所有的Builder，不包括plainBuilder的配置
     *
     * @return 获取所有的Builder
     */
    public List<Builder> getBuilders() {
        // Returns the live list, brace and bracket Builders included, so changes to it affect
        // parsing.
        return builders == null ? new ArrayList<Builder>() : builders;
    }

    /**
     * 获取brace的配置，主要用于重新配置或者获取信息
     *
     * @return 获取大括号的builder配置
     */
    public Builder getBraceBuilder() {
        return braceBuilder;
    }

    /**
     * 获取PlainBuilder的配置
     *
     * @return 获取PlainBuilder
     */
    public Builder getPlainBuilder() {
        return plainBuilder;
    }

    /**
     * 获取bracket的配置，用于重新编辑或者获取信息
     *
     * @return 获取bracket的builder配置
     */
    public Builder getBracketBuilder() {
        return bracketBuilder;
    }

    /**
     * 将生成好的配置的结果设置入textview里面
     *
     * @param textView 需要设置的TextView
     */
    public void setInto(TextView textView) {
        if (textView == null)
            throw new IllegalArgumentException("TextView must not be null.");
        textView.setText(build());
    }

    @Override
    public @NonNull
    String toString() {
        return source.toString();
    }

    /**
     * Styles a run of unchanged text; its length equals the source run it came from.
     */
    private static class PlainNode extends SpanNode {
        private int spanLength;
        private int color;
        private final List<CharacterStyle> styles;
        private final int flags;
        private static final int FLAG = 33;

        PlainNode(SpanNode last, int spanLength, List<CharacterStyle> styles, int flags) {
            super(last);
            this.spanLength = spanLength;
            this.styles = styles;
            this.flags = flags;
        }

        PlainNode(SpanNode last, int spanLength, List<CharacterStyle> styles) {
            this(last, spanLength, styles, FLAG);
        }

        @Override
        int length() {
            return spanLength;
        }

        @Override
        void apply(@NonNull SpannableStringBuilder result) {
            int start = offset();
            int end = start + spanLength;
            List<CharacterStyle> styles;
            // The style list is the Builder's own, shared by every node built from that Builder.
            if ((styles = this.styles) != null) {
                for (CharacterStyle style : styles) {
                    if (style instanceof ClickableSpan) {
                        result.setSpan(copyOf((ClickableSpan) style), start, end, flags);
                    } else {
                        result.setSpan(CharacterStyle.wrap(style), start, end, flags);
                    }
                }
            }
        }
    }

    /**
     * Covers a delimited segment; length counts the content only, since the two delimiters are
     * removed on apply.
     */
    private static class SeparatedNode extends SpanNode {
        private final String content;
        private final List<CharacterStyle> styles;
        private final int flags;
        private static final int FLAG = 33;


        SeparatedNode(SpanNode last, String content, List<CharacterStyle> styles) {
            this(last, content, styles, FLAG);
        }

        SeparatedNode(SpanNode last, String content, List<CharacterStyle> styles, int flags) {
            super(last);
            this.content = content;
            this.styles = styles;
            this.flags = flags;
        }

        @Override
        int length() {
            return content.length();
        }

        @Override
        void apply(@NonNull SpannableStringBuilder result) {
            int start = offset();
            // The current text still holds both delimiters, e.g. "{ab}" at offset 3 gives start 3
            // and end 7; after replacing it with "ab" the styled range is 3 to 5.
            int end = start + content.length() + 2;
            result.replace(start, end, content);
            List<CharacterStyle> styles;
            if ((styles = this.styles) != null) {
                for (CharacterStyle style : styles) {
                    // A ClickableSpan is set as a delegating ClickableSpan per range so that lookups
                    // by that type still find it. Other styles are wrapped so one instance can
                    // cover several ranges.
                    if (style instanceof ClickableSpan) {
                        result.setSpan(copyOf((ClickableSpan) style), start, end - 2, flags);
                    } else {
                        result.setSpan(CharacterStyle.wrap(style), start, end - 2, flags);
                    }
                }
            }
        }
    }

    /**
     * Delegates clicks and drawing to the given span, giving each range its own ClickableSpan
     * object.
     */
    private static ClickableSpan copyOf(final ClickableSpan span) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                span.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                span.updateDrawState(ds);
            }
        };
    }

    /**
     * Replaces a doubled start character with a single one.
     */
    private static class EscapedNode extends SpanNode {
        private char symbol;

        EscapedNode(SpanNode last, char symbol) {
            super(last);
            this.symbol = symbol;
        }

        @Override
        void apply(@NonNull SpannableStringBuilder result) {
            int start = offset();
            // E.g. "[[" at offset 2 spans 2 to 4 and becomes "[", so length is 1 for later
            // offsets.
            int end = start + 2;
            result.replace(start, end, String.valueOf(symbol));
        }

        @Override
        int length() {
            return 1;
        }
    }

    /**
     * Nodes form a chain in source order; the constructor sets the parent's next to this node, so
     * nodes must be created in order.
     */
    private abstract static class SpanNode {
        private final
        @Nullable
        SpanNode parent;
        private SpanNode next;

        protected SpanNode(@Nullable SpanNode parent) {
            this.parent = parent;
            if (null != parent) {
                parent.next = this;
            }
        }

        /**
         * Sums the output lengths of all earlier nodes by recursion, e.g. a PlainNode of length 3
         * then a SeparatedNode with content "ab" puts a third node at 5; recursion depth grows
         * with the number of earlier nodes.
         */
        final int offset() {
            if (parent == null) {
                return ZERO;
            }
            return parent.offset() + parent.length();
        }

        /**
         * Characters this node occupies after apply, not in the source.
         */
        abstract int length();

        abstract void apply(SpannableStringBuilder text);
    }

    /**
     * 烦人的配置
     */
    public static class Builder {
        /**
         * Grows as styles are added; getStyles also appends the current colour and size spans into
         * it.
         */
        private List<CharacterStyle> styles;
        /**
         * 文本颜色
         */
        private ForegroundColorSpan colorSpan;
        /**
         * 文本大小
         */
        private AbsoluteSizeSpan sizeSpan;

        /**
         * 拼接的分隔符
         */
        private String separator;

        /**
         * 分隔符的开始主标点符号
         */
        private char startChar;
        /**
         * 分隔符的结束标点符号
         */
        private char endChar;

        public Builder() {
            styles = new ArrayList<>();
        }

        /**
         * 添加一个单独的样式
         *
         * @param style 添加单独的一个CharacterStyle
         */
        public Builder addStyle(CharacterStyle style) {
            // contains compares with equals, so adding the same span object twice keeps one entry.
            if (style != null && !styles.contains(style))
                styles.add(style);
            return this;
        }

        /**
         * Colour and size spans join the list on each call if absent; a colour set after a call
         * adds a second span while the earlier one stays in the list.
         */
        public List<CharacterStyle> getStyles() {
            if (styles == null)
                return new ArrayList<>();
            addStyle(colorSpan);
            addStyle(sizeSpan);
            return styles;
        }

        public char getStartChar() {
            return startChar;
        }

        public char getEndChar() {
            return endChar;
        }

        public String getSeparator() {
            return separator == null ? "" : separator;
        }

        /**
         * 文本颜色
         */
        public Builder addSpan(CharacterStyle style) {
            return addStyle(style);
        }

        public Builder setTextColor(@ColorInt int color) {
            return setColor(color);
        }

        public Builder setClickableSpan(ClickableSpan span) {
            return addStyle(span);
        }

        /**
         * Only replaces the field; the span reaches the style list on the next getStyles call,
         * which parse makes during build.
         */
        public Builder setColor(@ColorInt int color) {
            this.colorSpan = new ForegroundColorSpan(color);
            return this;
        }

        /**
         * 设置分隔符，左右一致或者长度为2的分隔符
         */
        public Builder setSeparator(String separator) {
            // One character serves as both start and end, e.g. "*" marks "*bold*"; two characters
            // give start and end separately.
            if (TextUtils.isEmpty(separator))
                throw new IllegalArgumentException("separator must not be empty!");
            if (separator.length() > 2)
                throw new IllegalArgumentException("separator‘s" +
                        " length must not be more than 3 charactors!");
            this.separator = separator;
            this.startChar = separator.charAt(0);
            if (separator.length() == 2) {
                this.endChar = separator.charAt(1);
            } else
                this.endChar = separator.charAt(0);
            return this;
        }

        /**
         * 设置文本的大小
         *
         * @param pixel 文本的大小
         * @return return self
         */
        public Builder setSizePx(@IntRange(from = 0) int pixel) {
            this.sizeSpan = new AbsoluteSizeSpan(pixel);
            return this;
        }

        /**
         * The boolean is passed as AbsoluteSizeSpan's dip flag: true measures the size in
         * density-independent pixels, false in pixels.
         */
        public Builder setSize(@IntRange(from = 0) int pixel, boolean sp) {
            this.sizeSpan = new AbsoluteSizeSpan(pixel, sp);
            return this;
        }
    }

}
