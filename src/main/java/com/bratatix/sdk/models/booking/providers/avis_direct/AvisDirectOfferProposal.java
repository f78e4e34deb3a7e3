package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.providers.ProviderOfferProposal;

import java.io.Serializable;
import java.util.List;

/**
 * Avis direct offer proposal, wrapping a single vehicle with its rate and charges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AvisDirectOfferProposal extends ProviderOfferProposal
{
	private Vehicle vehicle;

	public AvisDirectOfferProposal(Vehicle vehicle)
	{
		this.vehicle = vehicle;
	}

	/**
	 * Needed by Jackson, which creates the object through this constructor and then calls
	 * setVehicle.
	 */
	public AvisDirectOfferProposal()
	{

	}

	/**
	 * @return the vehicle
	 */
	public Vehicle getVehicle()
	{
		return vehicle;
	}

	/**
	 * @param vehicle the vehicle to set
	 */
	public void setVehicle(Vehicle vehicle)
	{
		this.vehicle = vehicle;
	}

	@Override
	public String toString()
	{
		// Returns an empty string rather than "null" when there is no vehicle, so display code can
		// print it directly.
		return (vehicle != null) ? vehicle.toString() : "";
	}

	/**
	 * Rate and vehicle details of a proposal. Amounts stay strings as received, and lists may be
	 * null when the response leaves them out.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class Vehicle implements Serializable
	{
		private String description;
		private String status;
		private String rateQualifier;
		private String transmissionType;
		/**
		 * May be null or empty; callers must check before iterating.
		 */
		private List<VehicleCharge> vehicleCharges;
		private String vehMakeModelCode;
		private String vehMakeModelName;
		private String vehicleCategory;
		private String vehClassSize;
		private String rateTotalAmount;
		private String estimatedTotalAmount;
		private String vehiclePeriodUnitName;
		private String distUnitName;
		/**
		 * Primitive booleans default to false, so a property missing from the JSON reads as false
		 * and cannot be told apart from an explicit false.
		 */
		private boolean airConditionInd;
		private boolean unlimited;
		/**
		 * May be null when the response has no extensions.
		 */
		private List<TpaExtension> tpaExtensions;
		private String companyShortName;
		private String pictureUrl;
		private String rateCategory;
		/**
		 * Holds the currency as a plain string here, unlike the CurrencyUnit used in the
		 * confirmation Price.
		 */
		private String currencyCode;

		/**
		 * @return the companyShortName
		 */
		public String getCompanyShortName()
		{
			return companyShortName;
		}

		/**
		 * @return the currencyCode
		 */
		public String getCurrencyCode()
		{
			return currencyCode;
		}

		/**
		 * @return the description
		 */
		public String getDescription()
		{
			return description;
		}

		/**
		 * @return the distUnitName
		 */
		public String getDistUnitName()
		{
			return distUnitName;
		}

		/**
		 * @return the estimatedTotalAmount
		 */
		public String getEstimatedTotalAmount()
		{
			return estimatedTotalAmount;
		}

		/**
		 * @return the pictureUrl
		 */
		public String getPictureUrl()
		{
			return pictureUrl;
		}

		/**
		 * @return the rateCategory
		 */
		public String getRateCategory()
		{
			return rateCategory;
		}

		/**
		 * @return the rateQualifier
		 */
		public String getRateQualifier()
		{
			return rateQualifier;
		}

		/**
		 * @return the rateTotalAmount
		 */
		public String getRateTotalAmount()
		{
			return rateTotalAmount;
		}

		/**
		 * @return the status
		 */
		public String getStatus()
		{
			return status;
		}

		/**
		 * @return the tpaExtensions
		 */
		public List<TpaExtension> getTpaExtensions()
		{
			return tpaExtensions;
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
		 * @return the vehMakeModelCode
		 */
		public String getVehMakeModelCode()
		{
			return vehMakeModelCode;
		}

		/**
		 * @return the vehMakeModelName
		 */
		public String getVehMakeModelName()
		{
			return vehMakeModelName;
		}

		/**
		 * @return the vehicleCategory
		 */
		public String getVehicleCategory()
		{
			return vehicleCategory;
		}

		/**
		 * @return the vehicleCharges
		 */
		public List<VehicleCharge> getVehicleCharges()
		{
			return vehicleCharges;
		}

		/**
		 * @return the vehiclePeriodUnitName
		 */
		public String getVehiclePeriodUnitName()
		{
			return vehiclePeriodUnitName;
		}

		/**
		 * @return the airConditionInd
		 */
		public boolean isAirConditionInd()
		{
			return airConditionInd;
		}

		/**
		 * @return the unlimited
		 */
		public boolean isUnlimited()
		{
			return unlimited;
		}

		/**
		 * @param airConditionInd the airConditionInd to set
		 */
		public void setAirConditionInd(boolean airConditionInd)
		{
			this.airConditionInd = airConditionInd;
		}

		/**
		 * @param companyShortName the companyShortName to set
		 */
		public void setCompanyShortName(String companyShortName)
		{
			this.companyShortName = companyShortName;
		}

		/**
		 * @param currencyCode the currencyCode to set
		 */
		public void setCurrencyCode(String currencyCode)
		{
			this.currencyCode = currencyCode;
		}

		/**
		 * @param description the description to set
		 */
		public void setDescription(String description)
		{
			this.description = description;
		}

		/**
		 * @param distUnitName the distUnitName to set
		 */
		public void setDistUnitName(String distUnitName)
		{
			this.distUnitName = distUnitName;
		}

		/**
		 * @param estimatedTotalAmount the estimatedTotalAmount to set
		 */
		public void setEstimatedTotalAmount(String estimatedTotalAmount)
		{
			this.estimatedTotalAmount = estimatedTotalAmount;
		}

		/**
		 * @param pictureUrl the pictureUrl to set
		 */
		public void setPictureUrl(String pictureUrl)
		{
			this.pictureUrl = pictureUrl;
		}

		/**
		 * @param rateCategory the rateCategory to set
		 */
		public void setRateCategory(String rateCategory)
		{
			this.rateCategory = rateCategory;
		}

		/**
		 * @param rateQualifier the rateQualifier to set
		 */
		public void setRateQualifier(String rateQualifier)
		{
			this.rateQualifier = rateQualifier;
		}

		/**
		 * @param rateTotalAmount the rateTotalAmount to set
		 */
		public void setRateTotalAmount(String rateTotalAmount)
		{
			this.rateTotalAmount = rateTotalAmount;
		}

		/**
		 * @param status the status to set
		 */
		public void setStatus(String status)
		{
			this.status = status;
		}

		/**
		 * @param tpaExtensions the tpaExtensions to set
		 */
		public void setTpaExtensions(List<TpaExtension> tpaExtensions)
		{
			this.tpaExtensions = tpaExtensions;
		}

		/**
		 * @param transmissionType the transmissionType to set
		 */
		public void setTransmissionType(String transmissionType)
		{
			this.transmissionType = transmissionType;
		}

		/**
		 * @param unlimited the unlimited to set
		 */
		public void setUnlimited(boolean unlimited)
		{
			this.unlimited = unlimited;
		}

		/**
		 * @param vehClassSize the vehClassSize to set
		 */
		public void setVehClassSize(String vehClassSize)
		{
			this.vehClassSize = vehClassSize;
		}

		/**
		 * @param vehMakeModelCode the vehMakeModelCode to set
		 */
		public void setVehMakeModelCode(String vehMakeModelCode)
		{
			this.vehMakeModelCode = vehMakeModelCode;
		}

		/**
		 * @param vehMakeModelName the vehMakeModelName to set
		 */
		public void setVehMakeModelName(String vehMakeModelName)
		{
			this.vehMakeModelName = vehMakeModelName;
		}

		/**
		 * @param vehicleCategory the vehicleCategory to set
		 */
		public void setVehicleCategory(String vehicleCategory)
		{
			this.vehicleCategory = vehicleCategory;
		}

		/**
		 * @param vehicleCharges the vehicleCharges to set
		 */
		public void setVehicleCharges(List<VehicleCharge> vehicleCharges)
		{
			this.vehicleCharges = vehicleCharges;
		}

		/**
		 * @param vehiclePeriodUnitName the vehiclePeriodUnitName to set
		 */
		public void setVehiclePeriodUnitName(String vehiclePeriodUnitName)
		{
			this.vehiclePeriodUnitName = vehiclePeriodUnitName;
		}

		@Override
		public String toString()
		{
			// Shows only the make and model name, or "" when it is null; the outer proposal's
			// toString relies on this.
			return vehMakeModelName == null ? "" : vehMakeModelName;
		}

		/**
		 * A single charge line. Amounts are strings; includedInRate and taxInclusive default to
		 * false when absent from the JSON.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		@JsonInclude(JsonInclude.Include.NON_NULL)
		public static class VehicleCharge implements Serializable
		{
			private String purpose;
			private boolean guaranteedInd;
			private List<TaxAmount> taxAmounts;
			private boolean taxInclusive;
			private String description;
			private String currencyCode;
			private String amount;
			/**
			 * The constructor takes its parameters in a different order from these fields:
			 * description, amount, currencyCode first. Pass arguments in the constructor's order,
			 * not the field order.
			 */
			private boolean includedInRate;

			/**
			 * @param description
			 * @param currencyCode
			 * @param amount
			 * @param includedInRate
			 * @param taxInclusive
			 * @param guaranteedInd
			 * @param purpose
			 * @param taxAmounts
			 */
			public VehicleCharge(
				String description,
				String amount,
				String currencyCode,
				boolean includedInRate,
				boolean taxInclusive,
				boolean guaranteedInd,
				String purpose,
				List<VehicleCharge.TaxAmount> taxAmounts
			)
			{
				this.description = description;
				this.amount = amount;
				this.currencyCode = currencyCode;
				this.includedInRate = includedInRate;
				this.taxInclusive = taxInclusive;
				this.guaranteedInd = guaranteedInd;
				this.purpose = purpose;
				this.taxAmounts = taxAmounts;
			}


			/**
			 * Needed by Jackson, which creates the object through this constructor and then calls
			 * the setters.
			 */
			public VehicleCharge()
			{}


			/**
			 * @return the amount
			 */
			public String getAmount()
			{
				return amount;
			}


			/**
			 * @return the currencyCode
			 */
			public String getCurrencyCode()
			{
				return currencyCode;
			}


			/**
			 * @return the description
			 */
			public String getDescription()
			{
				return description;
			}


			/**
			 * @return the purpose
			 */
			public String getPurpose()
			{
				return purpose;
			}


			/**
			 * @return the taxAmounts
			 */
			public List<VehicleCharge.TaxAmount> getTaxAmounts()
			{
				return taxAmounts;
			}


			/**
			 * @return the guaranteedInd
			 */
			public boolean isGuaranteedInd()
			{
				return guaranteedInd;
			}


			/**
			 * @return the includedInRate
			 */
			public boolean isIncludedInRate()
			{
				return includedInRate;
			}


			/**
			 * @return the taxInclusive
			 */
			public boolean isTaxInclusive()
			{
				return taxInclusive;
			}


			/**
			 * @param amount the amount to set
			 */
			public void setAmount(String amount)
			{
				this.amount = amount;
			}


			/**
			 * @param currencyCode the currencyCode to set
			 */
			public void setCurrencyCode(String currencyCode)
			{
				this.currencyCode = currencyCode;
			}


			/**
			 * @param description the description to set
			 */
			public void setDescription(String description)
			{
				this.description = description;
			}


			/**
			 * @param guaranteedInd the guaranteedInd to set
			 */
			public void setGuaranteedInd(boolean guaranteedInd)
			{
				this.guaranteedInd = guaranteedInd;
			}


			/**
			 * @param includedInRate the includedInRate to set
			 */
			public void setIncludedInRate(boolean includedInRate)
			{
				this.includedInRate = includedInRate;
			}


			/**
			 * @param purpose the purpose to set
			 */
			public void setPurpose(String purpose)
			{
				this.purpose = purpose;
			}


			/**
			 * @param taxAmounts the taxAmounts to set
			 */
			public void setTaxAmounts(List<TaxAmount> taxAmounts)
			{
				this.taxAmounts = taxAmounts;
			}


			/**
			 * @param taxInclusive the taxInclusive to set
			 */
			public void setTaxInclusive(boolean taxInclusive)
			{
				this.taxInclusive = taxInclusive;
			}

			/**
			 * Tax entry for a charge. total is a string and is never summed or parsed here.
			 */
			@JsonIgnoreProperties(ignoreUnknown = true)
			@JsonInclude(JsonInclude.Include.NON_NULL)
			public static class TaxAmount implements Serializable
			{
				private String currencyCode;
				private String description;
				private String total;

				/**
				 * @param currencyCode
				 * @param description
				 * @param total
				 */
				public TaxAmount(
					String currencyCode,
					String description,
					String total
				)
				{
					this.currencyCode = currencyCode;
					this.description = description;
					this.total = total;
				}


				public TaxAmount()
				{}


				/**
				 * @return the currencyCode
				 */
				public String getCurrencyCode()
				{
					return currencyCode;
				}


				/**
				 * @return the description
				 */
				public String getDescription()
				{
					return description;
				}


				/**
				 * @return the total
				 */
				public String getTotal()
				{
					return total;
				}


				/**
				 * @param currencyCode the currencyCode to set
				 */
				public void setCurrencyCode(String currencyCode)
				{
					this.currencyCode = currencyCode;
				}


				/**
				 * @param description the description to set
				 */
				public void setDescription(String description)
				{
					this.description = description;
				}


				/**
				 * @param total the total to set
				 */
				public void setTotal(String total)
				{
					this.total = total;
				}
			}
		}

		/**
		 * Extension entry holding only id and type strings. It has no constructors, so Jackson
		 * uses the implicit default one.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		@JsonInclude(JsonInclude.Include.NON_NULL)
		public static class TpaExtension implements Serializable
		{
			private String id;
			private String type;

			/**
			 * @return the id
			 */
			public String getId()
			{
				return id;
			}

			/**
			 * @return the type
			 */
			public String getType()
			{
				return type;
			}

			/**
			 * @param id the id to set
			 */
			public void setId(String id)
			{
				this.id = id;
			}

			/**
			 * @param type the type to set
			 */
			public void setType(String type)
			{
				this.type = type;
			}
		}
	}
}
