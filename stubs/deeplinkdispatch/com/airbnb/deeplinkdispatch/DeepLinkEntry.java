/*
 * Stand-in for DeepLinkDispatch's DeepLinkEntry (the library is not served in a version that fits
 * the app's registries). Written from the app's callers: a URI template, the class it starts, and
 * the matching of an incoming URI against the template.
 */
package com.airbnb.deeplinkdispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeepLinkEntry {
    public enum Type {
        CLASS,
        METHOD
    }

    private static final Pattern PARAMETER = Pattern.compile("\\{([a-zA-Z0-9_]+)\\}");

    private final Class<?> activityClass;
    private final Pattern pattern;
    private final List<String> parameterNames = new ArrayList<>();

    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, String method) {
        this.activityClass = activityClass;
        StringBuilder regex = new StringBuilder();
        Matcher matcher = PARAMETER.matcher(uriTemplate);
        int end = 0;
        while (matcher.find()) {
            regex.append(Pattern.quote(uriTemplate.substring(end, matcher.start()))).append("([^/?&#]+)");
            parameterNames.add(matcher.group(1));
            end = matcher.end();
        }
        regex.append(Pattern.quote(uriTemplate.substring(end)));
        pattern = Pattern.compile(regex.toString());
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * The template's {name} parts taken from the URI, or null when the URI does not match.
     */
    public Map<String, String> getParameters(String uri) {
        Matcher matcher = pattern.matcher(uri);
        if (!matcher.matches()) {
            return null;
        }
        Map<String, String> parameters = new HashMap<>();
        for (int i = 0; i < parameterNames.size(); i++) {
            parameters.put(parameterNames.get(i), matcher.group(i + 1));
        }
        return parameters;
    }
}
