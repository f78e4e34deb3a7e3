package jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ser.std.MapSerializer;

import java.util.Map;

import ll.y;

/**
 * Writes the Map returned by an any-getter, using a MapSerializer directly when the value
 * serializer is one.
 */
public class AnyGetterSerializer {
    protected final tl.e_2 accessor;

    protected final ll.d_2 property;

    /**
     * In case value is a Map, we may be able to directly use serializer
     * for Map type as well; if so, this member is available; otherwise
     * null.
     */
    protected MapSerializer mapSerializer;

    /**
     * Fallback serializer to use if {@link #mapSerializer} is null.
     */
    protected ll.o_2<Object> valueSerializer;

    public AnyGetterSerializer(ll.d_2 property, tl.e_2 accessor, ll.o_2<?> serializer) {
        this.accessor = accessor;
        this.property = property;
        // Unchecked cast. mapSerializer stays null unless the same serializer is a MapSerializer.
        this.valueSerializer = (ll.o_2<Object>) serializer;
        if (serializer instanceof MapSerializer) {
            this.mapSerializer = (MapSerializer) serializer;
        }
    }

    public void serializeWithType(Object bean, JsonGenerator jgen, y provider, yl.m_2 typeSer)
            throws Exception
    {
        // First: get the Map
        Object value = accessor.n(bean);
        // A null any-getter value writes nothing.
        if (value == null) {
            return;
        }
        // Any non-Map value fails with the accessor name and actual class in the message.
        if (!(value instanceof Map<?,?>)) {
            throw new ll.l_2("Value returned by 'any-getter' ("
                    +accessor.getName()+"()) not java.util.Map but "+value.getClass().getName());
        }
        if (mapSerializer != null) {
            mapSerializer.p((Map<?,?>)value, jgen, provider, typeSer, null);
            return;
        }
        // Reached only when no MapSerializer is set. The Map is still passed on unchanged, and
        // typeSer is not used on this path.
        valueSerializer.serialize(value, jgen, provider);
    }

    public void serialize(Object bean, JsonGenerator jgen, y provider)
            throws Exception
    {
        // First: get the Map
        Object value = accessor.n(bean);
        if (value == null) {
            return;
        }
        if (!(value instanceof Map<?,?>)) {
            throw new ll.l_2("Value returned by 'any-getter' ("
                    +accessor.getName()+"()) not java.util.Map but "+value.getClass().getName());
        }
        if (mapSerializer != null) {
            mapSerializer.n((Map<?,?>)value, jgen, provider);
            return;
        }
        valueSerializer.serialize(value, jgen, provider);
    }

    /**
     * Lets the provider resolve the value serializer for this property when it
     * is of the resolvable kind, and picks up a Map serializer from the result
     */
    public void resolve(y provider) throws ll.l_2
    {
        // Only a yl.i_2 value serializer is replaced by what the provider returns. mapSerializer
        // is reassigned only when that result is a MapSerializer, and otherwise keeps its earlier
        // value.
        if (valueSerializer instanceof yl.i_2) {
            ll.o_2<?> ser =
                    provider.S(valueSerializer, property);
            valueSerializer = (ll.o_2<Object>) ser;
            if (ser instanceof MapSerializer) {
                mapSerializer = (MapSerializer) ser;
            }
        }
    }
}
