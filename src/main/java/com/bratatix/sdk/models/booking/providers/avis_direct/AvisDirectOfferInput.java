package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.UTCTimeString;
import com.bratatix.sdk.models.booking.providers.ProviderOfferInput;

import java.io.Serializable;

/**
 * Offer search input. segment holds the outbound leg and segmentInbound the return leg; either may
 * be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvisDirectOfferInput extends ProviderOfferInput
{
	private Segment segment;
	private Segment segmentInbound;
	/**
	 * This is a free string with no validation here.
	 */
	private String companyShortName;

	/**
	 * @param segment
	 * @param segmentInbound
	 * @param companyShortName
	 */
	public AvisDirectOfferInput(
		Segment segment,
		Segment segmentInbound,
		String companyShortName
	)
	{
		// Stores the segments by reference, so later changes to a Segment object show up in this
		// input.
		this.segment = segment;
		this.segmentInbound = segmentInbound;
		this.companyShortName = companyShortName;
	}


	/**
	 * Needed by Jackson, which creates the object through this constructor and then calls the
	 * setters.
	 */
	public AvisDirectOfferInput()
	{}


	/**
	 * @return the companyShortName
	 */
	public String getCompanyShortName()
	{
		return companyShortName;
	}


	/**
	 * @return the segment
	 */
	public Segment getSegment()
	{
		return segment;
	}


	/**
	 * @return the segmentInbound
	 */
	public Segment getSegmentInbound()
	{
		return segmentInbound;
	}


	/**
	 * @param companyShortName the companyShortName to set
	 */
	public void setCompanyShortName(String companyShortName)
	{
		this.companyShortName = companyShortName;
	}


	/**
	 * @param segment the segment to set
	 */
	public void setSegment(Segment segment)
	{
		this.segment = segment;
	}


	/**
	 * @param segmentInbound the segmentInbound to set
	 */
	public void setSegmentInbound(Segment segmentInbound)
	{
		this.segmentInbound = segmentInbound;
	}


	/**
	 * A single rental leg: pickup and return times and locations. Nothing here checks that
	 * returnDateTime comes after pickUpDateTime, nor that the location codes are non-empty.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class Segment implements Serializable
	{
		/**
		 * The times are stored as UTCTimeString values, kept as given with no conversion.
		 */
		private UTCTimeString pickUpDateTime;
		private UTCTimeString returnDateTime;
		private String pickUpLocationCode;
		private String returnLocationCode;

		/**
		 * @param pickUpDateTime
		 * @param returnDateTime
		 * @param pickUpLocationCode
		 * @param returnLocationCode
		 */
		public Segment(
			UTCTimeString pickUpDateTime,
			UTCTimeString returnDateTime,
			String pickUpLocationCode,
			String returnLocationCode
		)
		{
			this.pickUpDateTime = pickUpDateTime;
			this.returnDateTime = returnDateTime;
			this.pickUpLocationCode = pickUpLocationCode;
			this.returnLocationCode = returnLocationCode;
		}


		/**
		 * Needed by Jackson, which creates the object through this constructor and then calls the
		 * setters.
		 */
		public Segment()
		{}


		/**
		 * @return the pickUpDateTime
		 */
		public UTCTimeString getPickUpDateTime()
		{
			return pickUpDateTime;
		}


		/**
		 * @return the pickUpLocationCode
		 */
		public String getPickUpLocationCode()
		{
			return pickUpLocationCode;
		}


		/**
		 * @return the returnDateTime
		 */
		public UTCTimeString getReturnDateTime()
		{
			return returnDateTime;
		}


		/**
		 * @return the returnLocationCode
		 */
		public String getReturnLocationCode()
		{
			return returnLocationCode;
		}


		/**
		 * @param pickUpDateTime the pickUpDateTime to set
		 */
		public void setPickUpDateTime(UTCTimeString pickUpDateTime)
		{
			this.pickUpDateTime = pickUpDateTime;
		}


		/**
		 * @param pickUpLocationCode the pickUpLocationCode to set
		 */
		public void setPickUpLocationCode(String pickUpLocationCode)
		{
			this.pickUpLocationCode = pickUpLocationCode;
		}


		/**
		 * @param returnDateTime the returnDateTime to set
		 */
		public void setReturnDateTime(UTCTimeString returnDateTime)
		{
			this.returnDateTime = returnDateTime;
		}


		/**
		 * @param returnLocationCode the returnLocationCode to set
		 */
		public void setReturnLocationCode(String returnLocationCode)
		{
			this.returnLocationCode = returnLocationCode;
		}
	}
}
