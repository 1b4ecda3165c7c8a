/*
 * Parses a raw pay answer into resultStatus, memo and result. A field whose key is missing stays
 * null, and a null input leaves all three null.
 */
package com.VelveVia.yc.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Alipay's pay answer as text: resultStatus={..};memo={..};result={..} */
public class Result {
    /**
     * A value ends only at a '}' that is followed by another ';key={' or by the end of the text,
     * so braces inside a value stay in it.
     */
    private static final Pattern ITEM = Pattern.compile("(resultStatus|memo|result)=\\{(.*?)\\}(?=;\\w+=\\{|;?$)", Pattern.DOTALL);
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (rawResult == null) return;
        Matcher m = ITEM.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) resultStatus = m.group(2);
            else if ("result".equals(m.group(1))) result = m.group(2);
            else memo = m.group(2);
        }
    }
}
