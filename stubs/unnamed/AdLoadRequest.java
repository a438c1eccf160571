package unnamed;

/**
 * Stand-in for the ad SDK's ad request; it carries nothing, as there is no ad server here.
 */
public class AdLoadRequest {
    public static class AdRequestBuilder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
