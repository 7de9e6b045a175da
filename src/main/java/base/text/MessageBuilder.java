package base.text;

/**
 * Small StringBuilder shortcuts used by the network log lines.
 */
public class MessageBuilder {

    public static StringBuilder of(String first) {
        return new StringBuilder().append(first);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
