/*
 * Turns textual IPv4 and IPv6 literals into raw 4- or 16-byte arrays for InetAddress.getByAddress,
 * so no name lookup is involved; brackets are stripped from IPv6 text first.
 */
package com.netease.nimlib.net.connection;

import app.util3.AppUtils;

import java.util.Arrays;

public class IpAddressParser {
    /**
     * Removes every '[' and ']' wherever it appears, not just at the ends.
     */
    public static String stripBrackets(String address) {
        return address.replace(AppUtils.unscramble("["), AppUtils.unscramble("")).replace(AppUtils.unscramble("]"), AppUtils.unscramble(""));
    }

    public static byte[] parseIpv4(String address) {
        String[] segments = address.split(AppUtils.unscramble("\\."));
        if (segments.length != 4) {
            throw new IllegalArgumentException(AppUtils.unscramble("Iivdn asIrldds 4eaPv"));
        }
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            int value = Integer.parseInt(segments[i]);
            if (value < 0 || value > 255) {
                throw new IllegalArgumentException(AppUtils.unscramble("Iitn4rvoi sd aneva etsPc Idld"));
            }
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    public static byte[] parseIpv6(String address) {
        String strippedAddress = stripBrackets(address);
        String[] segments = strippedAddress.split(AppUtils.unscramble(":"));
        if (segments.length < 3 || segments.length > 8) {
            throw new IllegalArgumentException(AppUtils.unscramble("Iivdn asIrldds 6eaPv"));
        }
        byte[] bytes = new byte[16];
        int index = 0;
        boolean hasZeroCompression = false;
        // Each group fills two bytes from the left. The first empty group (the '::' gap) moves
        // index so the remaining groups end at byte 15, with zeros left in between. For example,
        // "fe80::1" splits to ["fe80", "", "1"]: fe80 fills bytes 0-1, then at i=1 remaining is 2
        // so index becomes 14, and 1 fills bytes 14-15.
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (segment.isEmpty()) {
                // A leading "::" yields two empty groups; the first is skipped, so only the second
                // opens the gap.
                if (i == 0 && segments[1].isEmpty()) {
                    continue;
                }
                if (hasZeroCompression) {
                    throw new IllegalArgumentException(AppUtils.unscramble("Iivd:t n asi:l  lv6m'Is:dpPeedarl'u"));
                }
                int remaining = segments.length - i;
                index = 16 - ((remaining - 1) * 2);
                hasZeroCompression = true;
            } else {
                int value = Integer.parseInt(segment, 16);
                bytes[index++] = (byte) (value >> 8);
                bytes[index++] = (byte) value;
            }
        }
        return bytes;
    }
}
