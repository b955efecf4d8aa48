/*
 * Decides whether a string is an IPv4 or IPv6 literal, so a host can be treated as an address
 * instead of a name. IPv4 text must pass a pattern-based splitter, and each octet is then
 * range-checked. IPv6 text may carry brackets, a '/' prefix length and a '%' zone. Its groups are
 * counted so that a full address has eight 16-bit groups, while a '::' form may have fewer. One
 * shared instance is handed out by getInstance.
 */
package com.netease.nimlib.net.connection;

import android.text.TextUtils;

import app.util3.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class IpValidator implements Serializable {
    private static final long serialVersionUID = -919201640201914789L;
    private static final IpValidator INSTANCE = new IpValidator();
    private static final Pattern prefixPattern = Pattern.compile(AppUtils.unscramble("\\3,}{1d"));
    private static final Pattern zoneIdPattern = Pattern.compile(AppUtils.unscramble("[%s\\/+^]"));
    private final IpSplitter ipv4Splitter = new IpSplitter(AppUtils.unscramble("^1\\{)d}\\3\\}d\\1.,d.3{()3,,{{13}(\\$}d\\1(),.\\()"));

    public static IpValidator getInstance() {
        return INSTANCE;
    }

    /**
     * A null from the splitter means the text did not match at all. Each part must be non-empty
     * decimal no greater than 255, with no leading zero: "0" passes, but "01" fails.
     */
    public boolean isIpv4(String s) {
        String[] octets = this.ipv4Splitter.split(s);
        if (octets == null) {
            return false;
        }

        for (String octet : octets) {
            if (TextUtils.isEmpty(octet)) {
                return false;
            }
            try {
                int value = Integer.parseInt(octet);
                if (value > 255) {
                    return false;
                }
                if (octet.length() > 1 && octet.startsWith(AppUtils.unscramble("0"))) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public boolean isIpv6(String s) {
        // The -1 limit keeps trailing empty strings, so "x/" yields an empty prefix that then
        // fails the digit pattern.
        String[] parts = IpAddressParser.stripBrackets(s).split(AppUtils.unscramble("/"), -1);
        if (parts.length > 2) {
            return false;
        }

        if (parts.length == 2) {
            if (!prefixPattern.matcher(parts[1]).matches()) {
                return false;
            }
            int prefix = Integer.parseInt(parts[1]);
            // Prefix lengths are accepted from 0 through 128.
            if (prefix < 0 || prefix > 128) {
                return false;
            }
        }

        String[] addressParts = parts[0].split(AppUtils.unscramble("%"), -1);
        if (addressParts.length > 2) {
            return false;
        }

        if (addressParts.length == 2 && !zoneIdPattern.matcher(addressParts[1]).matches()) {
            return false;
        }

        String addressPart = addressParts[0];
        boolean hasDoubleColon = addressPart.contains(AppUtils.unscramble("::"));

        // Only one "::" is allowed, and a single leading or trailing colon is rejected.
        if (hasDoubleColon && addressPart.indexOf(AppUtils.unscramble("::")) != addressPart.lastIndexOf(AppUtils.unscramble("::"))) {
            return false;
        }

        if ((addressPart.startsWith(AppUtils.unscramble(":")) && !addressPart.startsWith(AppUtils.unscramble("::"))) ||
                (addressPart.endsWith(AppUtils.unscramble(":")) && !addressPart.endsWith(AppUtils.unscramble("::")))) {
            return false;
        }

        String[] segments = addressPart.split(AppUtils.unscramble(":"));
        if (hasDoubleColon) {
            ArrayList<String> segmentList = new ArrayList<>(Arrays.asList(segments));
            if (addressPart.endsWith(AppUtils.unscramble("::"))) {
                segmentList.add(AppUtils.unscramble(""));
            } else if (addressPart.startsWith(AppUtils.unscramble("::"))) {
                if (!segmentList.isEmpty()) {
                    segmentList.remove(0);
                }
            }
            segments = segmentList.toArray(new String[0]);
        }

        if (segments.length > 8) {
            return false;
        }

        int emptySegmentCount = 0;
        int segmentValues = 0;
        // emptySegmentCount resets on each non-empty group, so it catches two empty groups in a
        // row. Empty groups still add one to segmentValues.
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (TextUtils.isEmpty(segment)) {
                emptySegmentCount++;
                if (emptySegmentCount > 1) {
                    return false;
                }
            } else {
                emptySegmentCount = 0;
                // Only the last group may be a dotted IPv4 tail, and it counts as two groups.
                if (i == segments.length - 1 && segment.contains(AppUtils.unscramble("."))) {
                    if (!isIpv4(segment)) {
                        return false;
                    }
                    // 末尾的IPv4部分占两个16位段
                    segmentValues += 2;
                    continue;
                } else {
                    if (segment.length() > 4) {
                        return false;
                    }
                    try {
                        int value = Integer.parseInt(segment, 16);
                        if (value < 0 || value > 0xFFFF) {
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
            }
            segmentValues++;
        }

        // Eight groups are needed unless "::" is present. For example, "2001:db8::1" counts 4 (the
        // gap included) and passes because of the "::", while "1:2:3" fails.
        return segmentValues <= 8 && (segmentValues >= 8 || hasDoubleColon);
    }

    public boolean isIpAddress(String address) {
        return isIpv4(address) || isIpv6(address);
    }
}
