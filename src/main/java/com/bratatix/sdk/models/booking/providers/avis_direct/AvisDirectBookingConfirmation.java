package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.CurrencyUnit;
import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import java.io.Serializable;

/**
 * Response model for a confirmed booking. Unknown JSON properties are skipped on read, so extra
 * response fields do not fail deserialization, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvisDirectBookingConfirmation extends ProviderBookingConfirmation
{
	/**
	 * Every field may be null: the no-argument constructor sets nothing, and no setter checks its
	 * argument.
	 */
	private String confirmationCode;
	private String confirmationType;
	private Contact contact;
	private Vehicle vehicle;
	private Price price;

	/**
	 * @param confirmationCode
	 * @param confirmationType
	 * @param contact
	 * @param vehicle
	 * @param price
	 */
	public AvisDirectBookingConfirmation(
		String confirmationCode,
		String confirmationType,
		Contact contact,
		Vehicle vehicle,
		Price price
	)
	{
		this.confirmationCode = confirmationCode;
		this.confirmationType = confirmationType;
		this.contact = contact;
		this.vehicle = vehicle;
		this.price = price;
	}


	/**
	 * Jackson uses this no-argument constructor to create the object and then fills it through the
	 * setters.
	 */
	public AvisDirectBookingConfirmation()
	{}


	/**
	 * @return the confirmationCode
	 */
	public String getConfirmationCode()
	{
		return confirmationCode;
	}


	/**
	 * @return the confirmationType
	 */
	public String getConfirmationType()
	{
		return confirmationType;
	}


	/**
	 * @return the contact
	 */
	public Contact getContact()
	{
		return contact;
	}


	/**
	 * @return the price
	 */
	public Price getPrice()
	{
		return price;
	}


	/**
	 * @return the vehicle
	 */
	public Vehicle getVehicle()
	{
		return vehicle;
	}


	/**
	 * @param confirmationCode the confirmationCode to set
	 */
	public void setConfirmationCode(String confirmationCode)
	{
		this.confirmationCode = confirmationCode;
	}


	/**
	 * @param confirmationType the confirmationType to set
	 */
	public void setConfirmationType(String confirmationType)
	{
		this.confirmationType = confirmationType;
	}


	/**
	 * @param contact the contact to set
	 */
	public void setContact(Contact contact)
	{
		this.contact = contact;
	}


	/**
	 * @param price the price to set
	 */
	public void setPrice(Price price)
	{
		this.price = price;
	}


	/**
	 * @param vehicle the vehicle to set
	 */
	public void setVehicle(Vehicle vehicle)
	{
		this.vehicle = vehicle;
	}


	/**
	 * Pickup and dropoff station details. It implements Serializable, so any field added here must
	 * also be serializable.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class Contact implements Serializable
	{
		/**
		 * Either station may be null when the response leaves it out; read it with a null check.
		 */
		private Station pickup;
		private Station dropoff;

		/**
		 * Station contact data, kept as raw strings. No format is checked for street, postal code
		 * or phone number.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		@JsonInclude(JsonInclude.Include.NON_NULL)
		public static class Station implements Serializable
		{
			private String streetNmbr;
			private String postalCode;
			private String phoneNumber;

			public Station(
				String streetNmbr,
				String postalCode,
				String phoneNumber
			)
			{
				this.streetNmbr = streetNmbr;
				this.postalCode = postalCode;
				this.phoneNumber = phoneNumber;
			}


			/**
			 * Needed by Jackson, which creates the object through this constructor and then calls
			 * the setters.
			 */
			public Station()
			{}


			/**
			 * @return the phoneNumber
			 */
			public String getPhoneNumber()
			{
				return phoneNumber;
			}


			/**
			 * @return the postalCode
			 */
			public String getPostalCode()
			{
				return postalCode;
			}


			/**
			 * @return the streetNmbr
			 */
			public String getStreetNmbr()
			{
				return streetNmbr;
			}


			/**
			 * @param phoneNumber the phoneNumber to set
			 */
			public void setPhoneNumber(String phoneNumber)
			{
				this.phoneNumber = phoneNumber;
			}


			/**
			 * @param postalCode the postalCode to set
			 */
			public void setPostalCode(String postalCode)
			{
				this.postalCode = postalCode;
			}


			/**
			 * @param streetNmbr the streetNmbr to set
			 */
			public void setStreetNmbr(String streetNmbr)
			{
				this.streetNmbr = streetNmbr;
			}
		}


		/**
		 * Stores both stations as given, with no copy and no null check.
		 */
		public Contact(
			Station pickup,
			Station dropoff
		)
		{
			this.pickup = pickup;
			this.dropoff = dropoff;
		}


		public Contact()
		{}


		/**
		 * @return the dropoff
		 */
		public Station getDropoff()
		{
			return dropoff;
		}


		/**
		 * @return the pickup
		 */
		public Station getPickup()
		{
			return pickup;
		}


		/**
		 * @param dropoff the dropoff to set
		 */
		public void setDropoff(Station dropoff)
		{
			this.dropoff = dropoff;
		}


		/**
		 * @param pickup the pickup to set
		 */
		public void setPickup(Station pickup)
		{
			this.pickup = pickup;
		}
	}

	/**
	 * Vehicle summary in the confirmation. All values stay strings exactly as received; nothing
	 * here parses or validates them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class Vehicle implements Serializable
	{
		private String vehMakeModel;
		private String vehMakeModelCode;
		private String airCondition;
		private String transmissionType;
		private String vehClassSize;
		/**
		 * The constructor does not take pictureUrl, so this field stays null unless the JSON or
		 * setPictureUrl supplies it.
		 */
		private String pictureUrl;

		/**
		 * @param vehMakeModel
		 * @param vehMakeModelCode
		 * @param airCondition
		 * @param transmissionType
		 * @param vehClassSize
		 */
		public Vehicle(
			String vehMakeModel,
			String vehMakeModelCode,
			String airCondition,
			String transmissionType,
			String vehClassSize
		)
		{
			this.vehMakeModel = vehMakeModel;
			this.vehMakeModelCode = vehMakeModelCode;
			this.airCondition = airCondition;
			this.transmissionType = transmissionType;
			this.vehClassSize = vehClassSize;
		}


		/**
		 * Needed by Jackson, which creates the object through this constructor and then calls the
		 * setters.
		 */
		public Vehicle()
		{}


		/**
		 * @return the airCondition
		 */
		public String getAirCondition()
		{
			return airCondition;
		}


		/**
		 * @return the pictureUrl
		 */
		public String getPictureUrl()
		{
			return pictureUrl;
		}


		/**
		 * @return the transmissionType
		 */
		public String getTransmissionType()
		{
			return transmissionType;
		}


		/**
		 * @return the vehClassSize
		 */
		public String getVehClassSize()
		{
			return vehClassSize;
		}


		/**
		 * @return the vehMakeModel
		 */
		public String getVehMakeModel()
		{
			return vehMakeModel;
		}


		/**
		 * @return the vehMakeModelCode
		 */
		public String getVehMakeModelCode()
		{
			return vehMakeModelCode;
		}


		/**
		 * @param airCondition the airCondition to set
		 */
		public void setAirCondition(String airCondition)
		{
			this.airCondition = airCondition;
		}


		/**
		 * @param pictureUrl the pictureUrl to set
		 */
		public void setPictureUrl(String pictureUrl)
		{
			this.pictureUrl = pictureUrl;
		}


		/**
		 * @param transmissionType the transmissionType to set
		 */
		public void setTransmissionType(String transmissionType)
		{
			this.transmissionType = transmissionType;
		}


		/**
		 * @param vehClassSize the vehClassSize to set
		 */
		public void setVehClassSize(String vehClassSize)
		{
			this.vehClassSize = vehClassSize;
		}


		/**
		 * @param vehMakeModel the vehMakeModel to set
		 */
		public void setVehMakeModel(String vehMakeModel)
		{
			this.vehMakeModel = vehMakeModel;
		}


		/**
		 * @param vehMakeModelCode the vehMakeModelCode to set
		 */
		public void setVehMakeModelCode(String vehMakeModelCode)
		{
			this.vehMakeModelCode = vehMakeModelCode;
		}
	}

	/**
	 * Price summary. The amounts are strings, so no rounding or number parsing happens here;
	 * callers must parse them if they need to do arithmetic.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class Price implements Serializable
	{
		private String estimatedTotalAmount;
		private String rateTotalAmount;
		/**
		 * The constructor does not take comment, so it stays null unless the JSON or setComment
		 * supplies it.
		 */
		private String comment;
		private CurrencyUnit currencyUnit;

		/**
		 * @param estimatedTotalAmount
		 * @param rateTotalAmount
		 * @param currencyUnit
		 */
		public Price(
			String estimatedTotalAmount,
			String rateTotalAmount,
			CurrencyUnit currencyUnit
		)
		{
			this.estimatedTotalAmount = estimatedTotalAmount;
			this.rateTotalAmount = rateTotalAmount;
			this.currencyUnit = currencyUnit;
		}


		/**
		 * Needed by Jackson, which creates the object through this constructor and then calls the
		 * setters.
		 */
		public Price()
		{}


		/**
		 * @return the comment
		 */
		public String getComment()
		{
			return comment;
		}


		/**
		 * @return the currencyUnit
		 */
		public CurrencyUnit getCurrencyUnit()
		{
			return currencyUnit;
		}


		/**
		 * @return the estimatedTotalAmount
		 */
		public String getEstimatedTotalAmount()
		{
			return estimatedTotalAmount;
		}


		/**
		 * @return the rateTotalAmount
		 */
		public String getRateTotalAmount()
		{
			return rateTotalAmount;
		}


		/**
		 * @param comment the comment to set
		 */
		public void setComment(String comment)
		{
			this.comment = comment;
		}


		/**
		 * @param currencyUnit the currencyUnit to set
		 */
		public void setCurrencyUnit(CurrencyUnit currencyUnit)
		{
			this.currencyUnit = currencyUnit;
		}


		/**
		 * @param estimatedTotalAmount the estimatedTotalAmount to set
		 */
		public void setEstimatedTotalAmount(String estimatedTotalAmount)
		{
			this.estimatedTotalAmount = estimatedTotalAmount;
		}


		/**
		 * @param rateTotalAmount the rateTotalAmount to set
		 */
		public void setRateTotalAmount(String rateTotalAmount)
		{
			this.rateTotalAmount = rateTotalAmount;
		}
	}
}
