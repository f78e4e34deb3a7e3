/*
 * Extension getters for a teaser's headline content, falling back to text content, and its link
 * href.
 */
package news.teaser

import ch.tcs.android.newsmodule.data.models.NewsTeaser

val NewsTeaser.teaserText
    get() = props?.headline?.props?.content ?: props?.text?.props?.content

val NewsTeaser.linkHref
    get() = props?.link?.props?.href
