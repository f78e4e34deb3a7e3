/*
 * Holds the fields of an email and encodes them as a multipart form body. The nested Builder sets
 * the sender, recipients, subject, text and attachments; build() then writes each present field as
 * its own form part. Null fields and null lists are skipped; only the sender is always written.
 */
package mail

import okhttp3.MultipartBody

class EmailMessage {

    private var from: EmailAddress? = null
    private var to: List<EmailAddress>? = null
    private var cc: List<EmailAddress>? = null
    private var bcc: List<EmailAddress>? = null
    private var text: String? = null
    private var html: String? = null
    private var subject: String? = null
    private var attachments: List<AttachmentPart>? = null
    private var files: List<AttachmentPart>? = null
    private var template: String? = null
    private var templateVariables: Map<String, String>? = null

    /**
     * Written last, under their own names unchanged. Nothing shown sets them.
     */
    private var extraFields = emptyMap<String, String>()

    fun build(): MultipartBody {
        return with(MultipartBody.Builder().setType(MultipartBody.FORM)) {
            addFormField("from", from.toString())
            // addFormField drops null values, so a missing subject, text or html adds no part.
            addFormField("subject", subject)
            addFormField("text", text)
            addFormField("html", html)
            // Each recipient becomes its own repeated "to" part, formatted by
            // EmailAddress.toString.
            to?.forEach {
                addFormDataPart("to", it.toString())
            }
            cc?.forEach {
                addFormDataPart("cc", it.toString())
            }
            bcc?.forEach {
                addFormDataPart("bcc", it.toString())
            }
            attachments?.forEach {
                addFormDataPart("attachment", it.fileName, it.requestBody)
            }
            files?.forEach {
                addFormDataPart("file", it.fileName, it.requestBody)
            }
            // Variables are sent only when a template is set, with each key prefixed, so a key
            // "name" becomes the part "v:name".
            template?.let { template ->
                addFormDataPart("template", template)
                templateVariables?.forEach {
                    addFormDataPart("v:${it.key}", it.value)
                }
            }
            extraFields.forEach {
                addFormDataPart(it.key, it.value)
            }
            build()
        }
    }

    /**
     * Returns the builder itself so calls can be chained.
     */
    private fun MultipartBody.Builder.addFormField(name: String, param: String?) = apply {
        param?.let { this.addFormDataPart(name, it) }
    }

    fun setAttachments(attachments: List<AttachmentPart>?) {
        this.attachments = attachments
    }

    fun setFrom(from: EmailAddress?) {
        this.from = from
    }

    fun setSubject(subject: String?) {
        this.subject = subject
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun setTo(to: List<EmailAddress>?) {
        this.to = to
    }


    /**
     * Fills one EmailMessage, starting with the sender. build returns that same instance, so
     * builder calls made afterwards still change it.
     */
    class Builder(from: EmailAddress) {

        private val message = EmailMessage().apply {
            setFrom(from)
        }

        fun attachments(attachments: List<AttachmentPart>) = apply {
            message.setAttachments(attachments)
        }

        fun build(): EmailMessage = message

        fun subject(subject: String?) = apply {
            message.setSubject(subject)
        }

        fun text(text: String?) = apply {
            message.setText(text)
        }

        fun to(to: List<EmailAddress>?) = apply {
            message.setTo(to)
        }
    }
}
