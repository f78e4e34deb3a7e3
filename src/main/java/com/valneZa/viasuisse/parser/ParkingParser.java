/*
 * Reads the bundled TrafficTypes.xml asset into ParkingVO objects, one per traffic/Category
 * element, each carrying the TypeVo entries nested in it. The constructor attaches SAX listeners
 * along that path; they share m_parsedItem, m_typeList and m_typeData as the category and type
 * being built, so type elements must appear inside a Category. parse() streams the asset through
 * the listeners, and getParsedRegion() returns what accumulated in m_parkingItems.
 */
package com.valneZa.viasuisse.parser;

import android.content.Context;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.vo.ParkingVO;
import com.valneZa.viasuisse.vo.TypeVo;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class ParkingParser
{

	private static final String	ROOT_ELEMENT	= "traffic";

	private static final String	PARKING_ITEM	= "Category";
	
	private static final String PARKING_NAME = "name";
	
	private static final String PARKING_ID   = "catid";
	
	private static final String ROOT_TYPE_ID  = "type";
	
	private static final String TYPE_ID		  = "id";
	
	private static final String TYPE_NAME	  = "name";
	
	private static final String FILENAME	  = "TrafficTypes.xml";
	
	/**
	 * Log tag for the info line written for each parsed type name.
	 */
	private static final String TAG			   = "Parking Parse";


	Context						ctx;

	private ArrayList< ParkingVO >	m_parkingItems;
	
	private ArrayList< TypeVo> m_typeList = new ArrayList< TypeVo>();
	
	private String 						m_language			= "";

	private ParkingVO					m_parsedItem;
	
	private TypeVo						m_typeData;

	private RootElement					m_xmlRoot;
	

	/**
	 * Constructor of this class.
	 * 
	 * @param ClassContext
	 *            is the context used to open the assets.
	 */
	public ParkingParser( Context ClassContext )
	{

		this.ctx = ClassContext;
		this.m_parkingItems = new ArrayList< ParkingVO >( );

		m_xmlRoot = new RootElement( ROOT_ELEMENT );
		
		Element m_categoryRoot 	  = m_xmlRoot.getChild( PARKING_ITEM );
		
		// Paths are matched exactly, so Category/name and Category/type/name reach different
		// listeners even though both tags are called name.
		Element m_categoryName = m_categoryRoot.getChild(PARKING_NAME);
		
		Element m_categoryId   = m_categoryRoot.getChild(PARKING_ID);
		
		Element m_typeRoot     = m_categoryRoot.getChild(ROOT_TYPE_ID);
		
		Element m_typeName     = m_typeRoot.getChild(TYPE_NAME);
		
		Element m_typeId       = m_typeRoot.getChild(TYPE_ID);
		// Set element listener to parse Category item 
		m_categoryRoot.setElementListener( new ElementListener( )
		{

			// A new type list per category keeps the types of one category out of the next.
			public void start( Attributes attrs )
			{
				m_typeList  = new ArrayList< TypeVo >();
				m_parsedItem = new ParkingVO( );
			}

			public void end( )
			{
				// The list is handed over when the category closes, after all of its types were
				// added.
				m_parsedItem.setTypeList(m_typeList);
				m_parkingItems.add( m_parsedItem );
				
			}

		} );
		
		// Set end text listener to parse Category Name
		m_categoryName.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
			}

			public void end( )
			{
			}

		} );
		m_categoryName.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body != null )
				{
					m_parsedItem.setName( body );
				}
			}

		} );
		// Set end text listener to parse Category ID
		m_categoryId.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
			}

			public void end( )
			{
			}

		} );
		m_categoryId.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body != null )
				{
					m_parsedItem.setCatid( body );
				}
			}

		} );
		
		// Set element listener to parse Type
		m_typeRoot.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
				// Each type element gets its own TypeVo, which the id and name listeners fill and
				// the end listener appends.
				m_typeData = new TypeVo();
			}

			public void end( )
			{
				m_typeList.add(m_typeData);
			}

		} );
		// Set end text listener to parse Type ID
		m_typeId.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
			}

			public void end( )
			{
			}

		} );
		m_typeId.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body != null )
				{
					m_typeData.setId( body );
				}
			}

		} );
		// Set end text listener to parse Type Name
		m_typeName.setElementListener( new ElementListener( )
		{

			public void start( Attributes attrs )
			{
			}

			public void end( )
			{
			}

		} );
		m_typeName.setEndTextElementListener( new EndTextElementListener( )
		{

			public void end( String body )
			{
				if ( body != null )
				{
					m_typeData.setTypeName( body );
					// Logs each parsed type name together with the current m_language value.
					CustomLogHandler.printInfolog( TAG, "======Language ==== " + m_language + " Value = " + body );
				}
			}

		} );
	}

	
	
	/**
	 * Opens the asset via the stored context and parses it as UTF-8; a missing asset or malformed
	 * XML is logged and swallowed, keeping any categories already added. The list is never
	 * cleared, so calling this twice duplicates every category.
	 */
	public void parse( ) 	
	{
		try
		{
			InputStream ios = ctx.getAssets( ).open( FILENAME );
			if ( ios != null )
			{
				Xml.parse( ios, Xml.Encoding.UTF_8, m_xmlRoot.getContentHandler( ) );
			}
		}
		catch ( Throwable e )
		{
			CustomLogHandler.printErrorlog( e );
		}
		
	}

	
	/**
	 * Gives back the shared list, or null when it is empty, so callers must handle null.
	 */
	public ArrayList< ParkingVO > getParsedRegion( )
	{

		if ( m_parkingItems != null && m_parkingItems.size( ) > 0 )
		{

			return m_parkingItems;
		}
		else
		{

			return null;
		}
	}

}
