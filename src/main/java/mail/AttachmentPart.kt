/*
 * Pairs a file name with the okhttp request body holding that file's content.
 */
package mail

import okhttp3.RequestBody

class AttachmentPart(val fileName: String, val requestBody: RequestBody)
