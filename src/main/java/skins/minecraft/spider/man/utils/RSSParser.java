/*
 * Turns an RSS document into RSSEntry objects: parse builds a DOM, walks its item elements and
 * reads each field through getChild.
 */
package skins.minecraft.spider.man.utils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import skins.minecraft.spider.man.models.rss.RSSEntry;

/**
 * Reads the items of an RSS 2.0 feed.
 */
public class RSSParser {

    public List<RSSEntry> parse(InputSource source) throws Exception {
        // Matches item elements anywhere in the document, in document order. Any read or parse
        // failure is thrown to the caller.
        NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source)
                .getElementsByTagName("item");
        List<RSSEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            entries.add(new RSSEntry(getChild(item, "title"), getChild(item, "link"),
                    getChild(item, "description"), getChild(item, "pubDate")));
        }
        return entries;
    }

    /**
     * The text of the item's first child element with this name, or "" when it has none.
     */
    private String getChild(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        // The search covers all descendants. A missing field yields "": for example, an item with
        // only title and link gets empty description and date.
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
    }
}
