/*
 * Masks JWTToken and AccessToken values and Authorization header values in text before it is
 * logged. It uses four case-insensitive regex passes that keep the surrounding keys and quotes.
 */
package com.evtedex.net.http;

import java.util.regex.Pattern;

final class HttpLogSanitizer {

    private static final String REDACTED = "<redacted>";

    private static final Pattern JSON_TOKEN_PATTERN = Pattern.compile(
            "(?i)(\\\\?\"(?:JWTToken|AccessToken)\\\\?\"\\s*:\\s*\\\\?\")[^\"\\\\]*(\\\\?\")");

    private static final Pattern FORM_TOKEN_PATTERN = Pattern.compile(
            "(?i)((?:JWTToken|AccessToken)=)[^&\\s]*");

    private static final Pattern ENCODED_TOKEN_PATTERN = Pattern.compile(
            "(?i)((?:%5C)?%22(?:JWTToken|AccessToken)(?:%5C)?%22%3A(?:%5C)?%22).*?((?:%5C)?%22)");

    private static final Pattern AUTHORIZATION_PATTERN = Pattern.compile(
            "(?i)(Authorization:\\s*(?:Bearer\\s+)?)[^\\s]+");

    private HttpLogSanitizer() {
    }

    public static String sanitize(String url) {
        // Null or empty input is returned unchanged.
        if (url == null || url.isEmpty()) {
            return url;
        }

        // For example, {"AccessToken":"abc"} becomes {"AccessToken":"<redacted>"}; an optional
        // backslash before each quote also covers escaped JSON.
        String sanitized = JSON_TOKEN_PATTERN.matcher(url).replaceAll("$1" + REDACTED + "$2");
        // Form example: a=1&JWTToken=xyz&b=2 becomes a=1&JWTToken=<redacted>&b=2.
        sanitized = FORM_TOKEN_PATTERN.matcher(sanitized).replaceAll("$1" + REDACTED);
        sanitized = ENCODED_TOKEN_PATTERN.matcher(sanitized).replaceAll("$1" + REDACTED + "$2");
        sanitized = AUTHORIZATION_PATTERN.matcher(sanitized).replaceAll("$1" + REDACTED);
        return sanitized;
    }
}
