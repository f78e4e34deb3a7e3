/*
 * Holds the Avis-direct booking preferences as enums and free-text strings, and turns them into
 * JSON with a hand-written serializer instead of Jackson's bean handling. The serializer reads
 * each value through its getter, writes only the non-null ones in a fixed order, and never writes
 * type information. A field added here is not sent until it also gets a block in serialize.
 */
package com.bratatix.sdk.models.booking.providers.avis_direct;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;

import java.io.IOException;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSerialize(using = AvisDirectBookingInput.AvisDirectBookingInputSerializer.class)
public class AvisDirectBookingInput extends ProviderBookingInput
{
	/**
	 * Only two choices, so typePref cannot be marked Unacceptable, unlike the OnlyOrPreferredExt
	 * fields.
	 */
	public enum OnlyOrPreferred
	{
		Only, Preferred;
	}


	public enum OnlyOrPreferredExt
	{
		Only, Preferred, Unacceptable;
	}


	public enum AutomaticOrManual
	{
		Automatic, Manual, Unacceptable;
	}


	public enum CorpDiscountCode
	{
		AWD, BCD;
	}

	/**
	 * Enum fields go through provider.defaultSerializeField, which by Jackson default writes the
	 * constant name, e.g. Preferred becomes "Preferred"; renaming a constant changes the JSON.
	 */
	private OnlyOrPreferred typePref;
	private OnlyOrPreferredExt classPref;
	private OnlyOrPreferredExt airConditionPref;
	private OnlyOrPreferredExt transmissionPref;
	private AutomaticOrManual transmissionType;
	private CorpDiscountCode corpDiscountNmbr;
	/**
	 * promotionCode and promoQty are plain strings and are passed through with no checks.
	 */
	private String promotionCode;
	private String promoQty;

	/**
	 * @param typePref
	 * @param classPref
	 * @param airConditionPref
	 * @param transmissionPref
	 * @param transmissionType
	 */
	public AvisDirectBookingInput(
		OnlyOrPreferred typePref,
		OnlyOrPreferredExt classPref,
		OnlyOrPreferredExt airConditionPref,
		OnlyOrPreferredExt transmissionPref,
		AutomaticOrManual transmissionType
	)
	{
		// corpDiscountNmbr, promotionCode and promoQty are not set here and stay null until their
		// setters run, so serialize leaves them out.
		this.typePref = typePref;
		this.classPref = classPref;
		this.airConditionPref = airConditionPref;
		this.transmissionPref = transmissionPref;
		this.transmissionType = transmissionType;
	}


	/**
	 * Jackson's default bean deserialization needs this no-arg constructor; unknown JSON
	 * properties are dropped because of ignoreUnknown.
	 */
	public AvisDirectBookingInput()
	{}


	public static class AvisDirectBookingInputSerializer extends StdSerializer<AvisDirectBookingInput>
	{
		/**
		 * Jackson creates the serializer named in using through this no-arg constructor, which
		 * passes a null handled type to StdSerializer.
		 */
		public AvisDirectBookingInputSerializer()
		{
			this(null);
		}


		public AvisDirectBookingInputSerializer(Class<AvisDirectBookingInput> type)
		{
			super(type);
		}


		@Override
		public void serialize(
			AvisDirectBookingInput value,
			JsonGenerator gen,
			SerializerProvider provider
		) throws IOException
		{
			// Example: with typePref Only, transmissionType Manual and every other field null, the
			// output is {"typePref":"Only","transmissionType":"Manual"}.
			gen.writeStartObject();

			// Each block writes its key only when the getter returns non-null, and the blocks run
			// in this order, which sets the key order of the output.
			if (value.getTypePref() != null)
			{
				provider.defaultSerializeField("typePref", value.getTypePref(), gen);
			}

			if (value.getClassPref() != null)
			{
				provider.defaultSerializeField("classPref", value.getClassPref(), gen);
			}

			if (value.getAirConditionPref() != null)
			{
				provider.defaultSerializeField("airConditionPref", value.getAirConditionPref(), gen);
			}

			if (value.getTransmissionPref() != null)
			{
				provider.defaultSerializeField("transmissionPref", value.getTransmissionPref(), gen);
			}

			if (value.getTransmissionType() != null)
			{
				provider.defaultSerializeField("transmissionType", value.getTransmissionType(), gen);
			}

			if (value.getCorpDiscountNmbr() != null)
			{
				provider.defaultSerializeField("corpDiscountNmbr", value.getCorpDiscountNmbr(), gen);
			}

			if (value.getPromotionCode() != null)
			{
				provider.defaultSerializeField("promotionCode", value.getPromotionCode(), gen);
			}

			if (value.getPromoQty() != null)
			{
				provider.defaultSerializeField("promoQty", value.getPromoQty(), gen);
			}

			gen.writeEndObject();
		}


		/**
		 * Calls serialize and ignores typeSer, so when polymorphic typing applies no type id
		 * property or wrapper is written for this object.
		 */
		@Override
		public void serializeWithType(
			AvisDirectBookingInput value,
			JsonGenerator gen,
			SerializerProvider provider,
			TypeSerializer typeSer
		) throws IOException
		{
			serialize(value, gen, provider);
		}
	}


	/**
	 * @return the airConditionPref
	 */
	public OnlyOrPreferredExt getAirConditionPref()
	{
		return airConditionPref;
	}


	/**
	 * @return the classPref
	 */
	public OnlyOrPreferredExt getClassPref()
	{
		return classPref;
	}


	/**
	 * @return the corpDiscountNmbr
	 */
	public CorpDiscountCode getCorpDiscountNmbr()
	{
		return corpDiscountNmbr;
	}


	/**
	 * @return the promoQty
	 */
	public String getPromoQty()
	{
		return promoQty;
	}


	/**
	 * @return the promotionCode
	 */
	public String getPromotionCode()
	{
		return promotionCode;
	}


	/**
	 * @return the transmissionPref
	 */
	public OnlyOrPreferredExt getTransmissionPref()
	{
		return transmissionPref;
	}


	/**
	 * @return the transmissionType
	 */
	public AutomaticOrManual getTransmissionType()
	{
		return transmissionType;
	}


	/**
	 * @return the typePref
	 */
	public OnlyOrPreferred getTypePref()
	{
		return typePref;
	}


	/**
	 * @param airConditionPref the airConditionPref to set
	 */
	public void setAirConditionPref(OnlyOrPreferredExt airConditionPref)
	{
		this.airConditionPref = airConditionPref;
	}


	/**
	 * @param classPref the classPref to set
	 */
	public void setClassPref(OnlyOrPreferredExt classPref)
	{
		this.classPref = classPref;
	}


	/**
	 * @param corpDiscountNmbr the corpDiscountNmbr to set
	 */
	public void setCorpDiscountNmbr(CorpDiscountCode corpDiscountNmbr)
	{
		this.corpDiscountNmbr = corpDiscountNmbr;
	}


	/**
	 * @param promoQty the promoQty to set
	 */
	public void setPromoQty(String promoQty)
	{
		this.promoQty = promoQty;
	}


	/**
	 * @param promotionCode the promotionCode to set
	 */
	public void setPromotionCode(String promotionCode)
	{
		this.promotionCode = promotionCode;
	}


	/**
	 * @param transmissionPref the transmissionPref to set
	 */
	public void setTransmissionPref(OnlyOrPreferredExt transmissionPref)
	{
		this.transmissionPref = transmissionPref;
	}


	/**
	 * @param transmissionType the transmissionType to set
	 */
	public void setTransmissionType(AutomaticOrManual transmissionType)
	{
		this.transmissionType = transmissionType;
	}


	/**
	 * @param typePref the typePref to set
	 */
	public void setTypePref(OnlyOrPreferred typePref)
	{
		this.typePref = typePref;
	}
}
