/*
 * Stand-in for Medallia's feedback SDK (com.medallia.digital.mobilesdk), which no registry
 * serves. Written from the app's calls (MplPaymentConfirmationActivity); it shows no form.
 */
package com.medallia.digital.mobilesdk;

/** An engagement chosen for the app's own invitation dialog, with that dialog's texts. */
public class MDCustomInterceptListenerData {

    public static class Payload {
        private final String titleText;
        private final String subtitleText;
        private final String provideFeedbackText;
        private final String declineText;

        public Payload(String titleText, String subtitleText, String provideFeedbackText, String declineText) {
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.provideFeedbackText = provideFeedbackText;
            this.declineText = declineText;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getSubtitleText() {
            return subtitleText;
        }

        public String getProvideFeedbackText() {
            return provideFeedbackText;
        }

        public String getDeclineText() {
            return declineText;
        }
    }

    private final String engagementId;
    private final Payload customInterceptPayload;

    public MDCustomInterceptListenerData(String engagementId, Payload customInterceptPayload) {
        this.engagementId = engagementId;
        this.customInterceptPayload = customInterceptPayload;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public Payload getCustomInterceptPayload() {
        return customInterceptPayload;
    }
}
