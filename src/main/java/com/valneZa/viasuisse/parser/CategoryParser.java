/*
 * Reads the bundled TrafficTypes.xml asset into a list of CategoryVO objects, each holding its own
 * list of TypeVo entries. The constructor attaches Android SAX listeners along the path
 * traffic/Category and its children, and parse() then streams the asset through them. The
 * listeners share m_parsedItem, m_typeList and m_typeData as the category and type currently being
 * built, so they depend on type elements being nested inside a Category. Results accumulate in
 * m_categoryItems and are read back with getParsedRegion() after parse().
 */
package com.valneZa.viasuisse.parser;

import android.content.Context;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.vo.CategoryVO;
import com.valneZa.viasuisse.vo.TypeVo;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class CategoryParser
{

	private static final String	ROOT_ELEMENT	= "traffic";

	private static final String	CATEGORY_ITEM	= "Category";
	
	private static final String CATEGORY_NAME = "name";
	
	private static final String CATEGORY_ID   = "catid";
	
	private static final String ROOT_TYPE_ID  = "type";
	
	private static final String TYPE_ID		  = "id";
	
	private static final String TYPE_NAME	  = "name";
	
	private static final String FILENAME	  = "TrafficTypes.xml";

	Context						ctx;

	private ArrayList< CategoryVO >	m_categoryItems;
	
	/**
	 * Replaced with a fresh list at every Category start, and a Category end always follows its
	 * start, so this initial list is never attached to any category.
	 */
	private ArrayList< TypeVo> m_typeList = new ArrayList< TypeVo>();

	private CategoryVO					m_parsedItem;
	
	private TypeVo						m_typeData;

	private RootElement					m_xmlRoot;
	

	/**
	 * Constructor of this class.
	 * 
	 * @param ClassContext
	 *            is the context used to open the assets.
	 */
	public CategoryParser( Context ClassContext )
	{

		this.ctx = ClassContext;
		this.m_categoryItems = new ArrayList< CategoryVO >( );

		m_xmlRoot = new RootElement( ROOT_ELEMENT );
		
		Element m_categoryRoot 	  = m_xmlRoot.getChild( CATEGORY_ITEM );
		
		// Elements are matched by full path, so Category/name here and Category/type/name below
		// are separate elements and each fires only its own listener.
		Element m_categoryName = m_categoryRoot.getChild(CATEGORY_NAME);
		
		Element m_categoryId   = m_categoryRoot.getChild(CATEGORY_ID);
		
		Element m_typeRoot     = m_categoryRoot.getChild(ROOT_TYPE_ID);
		
		Element m_typeName     = m_typeRoot.getChild(TYPE_NAME);
		
		Element m_typeId       = m_typeRoot.getChild(TYPE_ID);
		// Set element listener to parse Category item 
		m_categoryRoot.setElementListener( new ElementListener( )
		{

			// Starts the new category and its empty type list before any nested type element can
			// be seen.
			public void start( Attributes attrs )
			{
				m_typeList  = new ArrayList< TypeVo >();
				m_parsedItem = new CategoryVO( );
			}

			public void end( )
			{
				// The list is attached when the category closes, after every type inside it has
				// been appended.
				m_parsedItem.setTypeList(m_typeList);
				m_categoryItems.add( m_parsedItem );
				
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
				// Each type element gets its own TypeVo; the id and name text listeners fill
				// whichever object is current, and the end listener appends it to the current
				// category's list.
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
				}
			}

		} );
	}

	
	
	/**
	 * Opens the asset through the stored context and feeds it to the listener tree as UTF-8. A
	 * missing asset or malformed XML is logged and swallowed, keeping any categories added before
	 * the error. The list is never cleared, so a second call appends the same categories again.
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
	 * Returns the shared list itself, or null rather than an empty list when nothing was parsed,
	 * so callers must check for null.
	 */
	public ArrayList< CategoryVO > getParsedRegion( )
	{

		if ( m_categoryItems != null && m_categoryItems.size( ) > 0 )
		{

			return m_categoryItems;
		}
		else
		{

			return null;
		}
	}

}
