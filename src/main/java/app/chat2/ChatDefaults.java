package app.chat2;

public abstract class ChatDefaults {
    /**
     * Created once, so every use shares the same ErrorTextContent lambda.
     */
    public static final R0.c_2 errorText = new R0.c_2(1741221399, ErrorTextContent.INSTANCE, false);
}
