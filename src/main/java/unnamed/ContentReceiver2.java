package unnamed;

public interface ContentReceiver2 {
    /**
     * Receives a payload and returns a ContentPayload, which may differ from the argument.
     */
    ContentPayload onReceiveContent(ContentPayload payload);
}
