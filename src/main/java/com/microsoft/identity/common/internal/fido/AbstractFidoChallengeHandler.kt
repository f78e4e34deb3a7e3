/*
 * Base IChallengeHandler that takes an IFidoChallenge, yields Void, and keeps the WebView it was
 * given.
 */
package com.microsoft.identity.common.internal.fido

import android.webkit.WebView

import com.microsoft.identity.common.internal.ui.webview.challengehandlers.IChallengeHandler

abstract class AbstractFidoChallengeHandler(val webView: WebView) :
    IChallengeHandler
    <IFidoChallenge,
            Void>
