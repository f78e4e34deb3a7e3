/*
 * Carries a booking payment method and writes it to JSON through its own serializer instead of the
 * default bean serializer. That serializer emits only paymentMethod, so any properties inherited
 * from ProviderBookingInput are left out of the output. Reading still uses default bean
 * deserialization, with unknown keys ignored.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.bratatix.sdk.models.booking.PaymentMethod;
import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;

import java.io.IOException;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSerialize(using = NovaBookingInput.NovaBookingInputSerializer.class)
public class NovaBookingInput extends ProviderBookingInput {

  private com.bratatix.sdk.models.booking.PaymentMethod paymentMethod;

  public NovaBookingInput() {

  }

  public NovaBookingInput(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public static class NovaBookingInputSerializer extends StdSerializer<NovaBookingInput> {

    public NovaBookingInputSerializer() {
      // Jackson creates the serializer through this no-arg constructor, which passes null as the
      // handled type.
      this(null);
    }

    public NovaBookingInputSerializer(Class<NovaBookingInput> t) {
      super(t);
    }

    @Override
    public void serialize(
        NovaBookingInput value, JsonGenerator jgen, SerializerProvider provider)
        throws IOException {

      jgen.writeStartObject();

      // A custom serializer does not get NON_NULL inclusion on its own, so a null method is
      // skipped here and the result is an empty object {}.
      if (value.getPaymentMethod() != null) {
        provider.defaultSerializeField("paymentMethod", value.getPaymentMethod(), jgen);
      }

      jgen.writeEndObject();
    }

    @Override
    public void serializeWithType(NovaBookingInput value, JsonGenerator gen, SerializerProvider serializers,
        TypeSerializer typeSer) throws IOException {
      // Delegating to serialize means no type id is written even when polymorphic typing is
      // active, so the output stays the same plain object.
      this.serialize(value, gen, serializers);
    }
  }
}
