/*
 * Carries the optional promotion code for a bratatix_fleet booking, together with a Jackson
 * serializer for this type. The serializer builds the JSON by hand: it opens an object, writes
 * promotionCode only when it is set, and closes the object. Fields inherited from
 * ProviderBookingInput are therefore not written by it, and an input without a code becomes {}.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.IOException;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetBookingInput extends ProviderBookingInput {

    private String promotionCode;

    public BratatixFleetBookingInput() {
    }

    public BratatixFleetBookingInput(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public static class BratatixFleetBookingInputSerializer extends StdSerializer<BratatixFleetBookingInput> {

        public BratatixFleetBookingInputSerializer() {
            this(null);
        }

        public BratatixFleetBookingInputSerializer(Class<BratatixFleetBookingInput> t) {
            super(t);
        }

        @Override
        public void serialize(
                BratatixFleetBookingInput value, JsonGenerator jgen, SerializerProvider provider)
                throws IOException {

            jgen.writeStartObject();

            // Mirrors NON_NULL by hand; without the check a null code would be written as
            // "promotionCode":null.
            if (value.getPromotionCode() != null)
                provider.defaultSerializeField("promotionCode", value.getPromotionCode(), jgen);

            jgen.writeEndObject();
        }

        @Override
        public void serializeWithType(
                BratatixFleetBookingInput value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
                throws IOException {

            // typeSer is ignored, so no type id is added even when polymorphic typing is active,
            // and the output matches serialize exactly.
            serialize(value, jgen, provider);
        }
    }

}
