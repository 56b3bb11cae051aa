/*
 * Callbacks for the user's actions on a challenge; a ChallengeSession holds one instance, set and
 * read through its completion handler accessors.
 */
package com.quavavio.threedsv2.core.internal;

public interface ChallengeCompletionHandler {

    void challengeSelect(String selection, String value);

    void challengeResendCode();

    void challengeContinue(String value);

    void challengeCanceled();

    void challengeCodeEntered(String code, String data);

    void challengeHtmlDataEntered(String data);
}
