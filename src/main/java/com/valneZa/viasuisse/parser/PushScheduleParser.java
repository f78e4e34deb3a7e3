/*
 * Turns a push-schedule XML string into PushGroup objects, one per container/pushgroup element
 * with its name and schedule text. A container/item/statuscode other than "0" sets the result list
 * to null, which also stops later groups from being added. The constructor wires these listeners,
 * and getWelreVel() parses the given string and returns the list.
 */
package com.valneZa.viasuisse.parser;

import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.valneZa.fw.core.CustomLogHandler;
import ch.tcs.android.pushmodulebase.data.models.PushGroup;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PushScheduleParser {

    private static final String ROOT_ELEMENT = "container";
    private static final String PUSH_GROUP = "pushgroup";
    private static final String NAME = "name";
    private static final String SCHEDULE = "schedule";
    private static final String STATUS = "statuscode";

    public static final String ITEM = "item";
    private RootElement tokenRoot;
    /**
     * Becomes null after a non-zero status code and stays null for later calls on this instance,
     * since nothing recreates it.
     */
    private List<PushGroup> welreVel;
    PushGroup pushGroupObject;

    public PushScheduleParser() {
        welreVel = new ArrayList<PushGroup>();
        tokenRoot = new RootElement(ROOT_ELEMENT);
        Element pushGroup = tokenRoot.getChild(PUSH_GROUP);
        Element name = pushGroup.getChild(NAME);
        Element schedule = pushGroup.getChild(SCHEDULE);
        Element item = tokenRoot.getChild(ITEM);
        if (item != null) {
            Element status = item.getChild(STATUS);
            // A status code other than "0" discards all push groups
            status.setEndTextElementListener(new EndTextElementListener() {

                public void end(String body) {
                    if (!"0".equals(body)) {
                        welreVel = null;
                    }
                }
            });
        }

        pushGroup.setElementListener(new ElementListener() {

            public void start(Attributes attrs) {
                // Each group starts with an empty name and schedule, filled by the text listeners
                // below.
                pushGroupObject = new PushGroup("", "");
            }

            public void end() {
                // Adding is skipped once a non-zero status has nulled the list; groups added
                // before that status are dropped along with the list.
                if (welreVel != null) {
                    welreVel.add(pushGroupObject);
                }
            }

        });

        name.setEndTextElementListener(new EndTextElementListener() {

            public void end(String body) {
                // No empty check here, so even empty name text replaces the default.
                pushGroupObject.setName(body);
            }

        });

        schedule.setEndTextElementListener(new EndTextElementListener() {

            public void end(String body) {
                pushGroupObject.setSchedule(body);
            }

        });

    }

    /**
     * A null string skips parsing and returns the current list; parse errors are logged and the
     * groups read so far are returned. Groups accumulate across calls on one instance.
     */
    public List<PushGroup> getWelreVel(String data) {

        if (data != null) {
            try {
                InputStream is = new ByteArrayInputStream(data.getBytes());
                Xml.parse(is, Xml.Encoding.UTF_8, tokenRoot.getContentHandler());
            }
            catch (Throwable p_e) {
                CustomLogHandler.printErrorlog(p_e);
            }
        }

        return welreVel;
    }

}
