/*
 * Turns an XML string with a "container" root into a list of PushGroup name and schedule pairs,
 * using Android's SAX element listeners. The init block wires the listeners to tokenRoot once, and
 * getWelreVel resets the result set and streams the text through that handler. The callbacks share
 * pushGroupObject and welreVel, so one instance should parse one document at a time.
 */
package ch.tcs.android.pushmodulebase.data.models

import android.sax.ElementListener
import android.sax.RootElement
import android.util.Xml
import org.xml.sax.Attributes

class PushScheduleParser {
    companion object {
        const private val ROOT_ELEMENT = "container"
        const private val STATUS = "statuscode"
        const private val PUSH_GROUP = "pushgroup"
        const private val NAME = "name"
        const private val SCHEDULE = "schedule"
        const private val ITEM = "item"
    }

    /**
     * LinkedHashSet keeps document order and drops equal groups, so two pushgroups both named A
     * with schedule X yield one entry. Null means the status rejected the result.
     */
    private var welreVel: MutableSet<PushGroup>? = LinkedHashSet()
    private var pushGroupObject = PushGroup("", "")

    private var tokenRoot = RootElement(ROOT_ELEMENT)
    init {
        val pushGroupElement = tokenRoot.getChild(PUSH_GROUP)
        val nameElement = pushGroupElement.getChild(NAME)
        val scheduleElement = pushGroupElement.getChild(SCHEDULE)

        tokenRoot.getChild(ITEM)
        val statusElement = tokenRoot.getChild(STATUS)
        statusElement.setEndTextElementListener {
            // Any status other than "0" discards the result, so getWelreVel returns null.
            if ("0" != it)
                welreVel = null
        }

        pushGroupElement.setElementListener(object : ElementListener {
            override fun start(attributes: Attributes) {
                // A fresh object per pushgroup, so instances already added to the set are not
                // mutated.
                pushGroupObject = PushGroup("", "")
            }

            override fun end() {
                // Once the status has nulled welreVel, groups are no longer collected. A status
                // after the groups also nulls everything collected so far.
                welreVel?.add(pushGroupObject)
            }

        })

        nameElement.setEndTextElementListener {
            pushGroupObject.name = it
        }
        scheduleElement.setEndTextElementListener {
            pushGroupObject.schedule = it
        }
    }

    fun getWelreVel(data: String): List<PushGroup>? {
        // The reset is needed because an earlier call may have left welreVel null or filled.
        welreVel = LinkedHashSet()
        try {
            // Any exception stops parsing, but groups gathered before it are still returned unless
            // the status rejected them.
            Xml.parse(data.toByteArray(Charsets.UTF_8).inputStream(), Xml.Encoding.UTF_8, tokenRoot.contentHandler)
        } catch (e: Throwable) {
        }

        return welreVel?.toList()
    }
}
