/*
 * Downloads an RSS feed and turns each rss/channel/item element into a FeedItemVo. The constructor
 * builds the SAX element path and attaches one text listener per item field, all writing into
 * m_feed_item, the item currently open. fetchFeedData() fetches the text through HttpHelper,
 * parses it into m_feedItems and returns that list, reporting a valneZaException to a waiting
 * NewsFeedModel. getFeedData() later reads the same accumulated list.
 */
package com.valneZa.viasuisse.parser;

import android.content.Context;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.model.NewsFeedModel;
import com.valneZa.viasuisse.vo.FeedItemVo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class FeedParser
{

	private static final String	ROOT_ELEMENT		= "rss";

	// Feed Item XML Tags

	private static final String	CHANNEL_ITEM		= "channel";

	private static final String	FEED_ITEM			= "item";

	private static final String	FEED_ITEM_TITLE		= "title";

	private static final String	FEED_ITEM_DESCRIPTION = "description";

	private static final String	FEED_ITEM_LINK		= "link";

	private static final String	FEED_ITEM_PUBDATE	= "pubDate";

	private static final String	FEED_ITEM_GUID		= "guid";

	private static final String	FEED_ITEM_DCCREATOR	= "dc:creator";

	private static final String	FEED_ITEM_CATEGORY	= "category";

	Context						m_context;

	/**
	 * Collects every item parsed on this instance; it is not cleared between fetches, so repeated
	 * calls append to it.
	 */
	private ArrayList< FeedItemVo >	m_feedItems			= new ArrayList< FeedItemVo >( );

	private RootElement			m_feed_root;

	private FeedItemVo				m_feed_item;

	public FeedParser( Context p_context )
	{

		m_context = p_context;
		this.m_feedItems = new ArrayList< FeedItemVo >( );

		m_feed_root = new RootElement( ROOT_ELEMENT );

		// Only item elements directly inside rss/channel are matched; title or link text on the
		// channel itself reaches no listener.
		Element m_feedItem 			= m_feed_root.getChild( CHANNEL_ITEM ).getChild( FEED_ITEM );

		Element m_feedItemTitle 	= m_feedItem.getChild( FEED_ITEM_TITLE );

		Element m_feedItemDescription = m_feedItem.getChild( FEED_ITEM_DESCRIPTION );

		Element m_feedItemLink 		= m_feedItem.getChild( FEED_ITEM_LINK );

		Element m_feedItemPubdate 	= m_feedItem.getChild( FEED_ITEM_PUBDATE );

		Element m_feedGuid 			= m_feedItem.getChild( FEED_ITEM_GUID );

		Element m_feedDccreator 	= m_feedItem.getChild( FEED_ITEM_DCCREATOR );

		Element m_feedCategory 		= m_feedItem.getChild( FEED_ITEM_CATEGORY );

		m_feed_root.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
			}

			public void end( )
			{
			}

		} );

		m_feedItem.setElementListener( new ElementListener( )
		{

			// Creating the object at item start makes the field listeners below fill a new
			// FeedItemVo for each item.
			public void start( Attributes attrs )
			{

				m_feed_item = new FeedItemVo( );
			}

			public void end( )
			{

				m_feedItems.add( m_feed_item );
			}

		} );

		m_feedItemTitle.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				// Empty text leaves the field unset; every field listener below applies the same
				// length check.
				if ( body.length( ) > 0 )
				{

					m_feed_item.setTitle( body );
				}
			}

		} );

		m_feedItemDescription.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{
					m_feed_item.setDescription( body );
				}
			}

		} );

		m_feedItemLink.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{
					m_feed_item.setLink( body );
				}
			}

		} );

		m_feedItemPubdate.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{

					m_feed_item.setPubDate( body );
				}
			}

		} );

		m_feedGuid.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{

					m_feed_item.setGuid( body );
				}
			}

		} );
		m_feedDccreator.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{

					m_feed_item.setDccreator( body );
				}
			}

		} );

		m_feedCategory.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body.length( ) > 0 )
				{

					m_feed_item.setCategory( body );
				}
			}

		} );

	}

	public ArrayList< FeedItemVo > fetchFeedData( String p_url, NewsFeedModel p_model )
	{

		ArrayList< FeedItemVo > m_feedData = new ArrayList< FeedItemVo >( );
		try
		{
			// String.getBytes() uses the default charset while the parser is told UTF-8; on
			// Android the default is UTF-8, so the two agree.
			String m_jsonString = HttpHelper.getData( p_url, this.m_context, null, false );
			if ( m_jsonString != null )
			{
				InputStream m_is = new ByteArrayInputStream( m_jsonString.getBytes( ) );
				Xml.parse( m_is, Xml.Encoding.UTF_8, m_feed_root.getContentHandler( ) );
			}
			// Returns the shared list, not a copy, also when the response was null; only a thrown
			// error leaves the empty list created above.
			m_feedData = m_feedItems;
		}
		catch ( valneZaException iae )
		{

			if ( p_model != null )
			{
				// The monitor must be held to call notify(); this wakes one thread waiting on the
				// model so it can read the stored exception and error code.
				synchronized ( p_model )
				{

					p_model.setException( iae );
					p_model.setErrorCode( iae.getErrorCode( ) );
					p_model.notify( );

				}
			}

		}
		catch ( Throwable p_e )
		{
			// Other failures, such as malformed XML, are only logged, and the empty list is
			// returned even if some items were already added to m_feedItems.
			CustomLogHandler.printErrorlog( p_e );
		}
		return m_feedData;
	}

	/**
	 * Returns null instead of an empty list when no item has been parsed.
	 */
	public ArrayList< FeedItemVo > getFeedData( )
	{

		if ( m_feedItems != null && m_feedItems.size( ) > 0 )
		{

			return m_feedItems;
		}
		else
		{

			return null;
		}

	}

}
