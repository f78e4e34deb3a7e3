/*
 * Routes android.util.Xml's three parse overloads to the JDK's SAX parser under Robolectric. Each
 * public overload wraps its input in an InputSource and passes it to the private helper, which
 * builds a namespace-aware reader, attaches the caller's handler and parses.
 */
package com.valneZa.viasuisse;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Host shim: Robolectric has no native Expat parser behind android.util.Xml.parse, so the platform's SAX parsing is
 * done with the JDK's parser, namespace-aware as Expat's reader is.
 */
@Implements(Xml.class)
public class ShadowExpatXml {
    /**
     * One fresh factory and reader per call, so parses share no parser state.
     */
    private static void parse(InputSource source, ContentHandler handler) throws IOException, SAXException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            reader.parse(source);
        } catch (ParserConfigurationException e) {
            // Configuration failures are rethrown as SAXException so callers only handle the
            // exceptions the platform method declares.
            throw new SAXException(e);
        }
    }

    @Implementation
    protected static void parse(String xml, ContentHandler handler) throws SAXException {
        try {
            parse(new InputSource(new StringReader(xml)), handler);
        } catch (IOException e) {
            // Reading an in-memory string does no I/O, so an IOException is treated as impossible,
            // keeping this overload free of a checked IOException.
            throw new AssertionError(e);
        }
    }

    @Implementation
    protected static void parse(Reader in, ContentHandler handler) throws IOException, SAXException {
        parse(new InputSource(in), handler);
    }

    @Implementation
    protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler handler) throws IOException, SAXException {
        InputSource source = new InputSource(in);
        // Xml.Encoding constants use underscores, e.g. UTF_8 becomes "UTF-8", the charset name the
        // SAX parser accepts.
        source.setEncoding(encoding.name().replace('_', '-'));
        parse(source, handler);
    }
}
