/*
 * Steps of the challenge UI, each given an Android Context and the ChallengeSession concerned; the
 * begin and end methods are paired for the challenge process and for communication.
 */
package com.quavavio.threedsv2.core.internal;

import android.content.Context;

public interface UIController {

    void beginChallengeProcess(Context context, ChallengeSession challengeSession);

    void endChallengeProcess(Context context, ChallengeSession challengeSession);

    void beginCommunicating(Context context, ChallengeSession challengeSession);

    void endCommunicating(Context context, ChallengeSession challengeSession);

    void handleChallenge(Context context, ChallengeSession challengeSession);
}
