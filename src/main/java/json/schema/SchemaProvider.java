/*
 * Contract for producing a schema Node for a reflected Type within a serialization context; the
 * second overload adds a shouldContainRef flag, and both may throw MappingException.
 */
package json.schema;

import java.lang.reflect.Type;

import jsonmodel.MappingException;
import jsonmodel.Node;
import jsonmodel.SerializationContext;

public interface SchemaProvider {

    Node getSchema(final SerializationContext context,
                  final Type type)
            throws MappingException;

    Node getSchema(final SerializationContext context,
                  final Type type,
                  final boolean shouldContainRef)
            throws MappingException;
}
