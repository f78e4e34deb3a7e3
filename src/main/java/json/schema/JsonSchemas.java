/*
 * Builds schema fragments; anySchema returns a new object node {"type":"any"} on each call.
 */
package json.schema;

import jsonmodel.Node;

import jsonnodes.NodeFactory;
import jsonnodes.ObjectNode;

/**
 * Provides schema fragments.
 */
@Deprecated
public class JsonSchemas {

    public static Node anySchema() {
        ObjectNode schema = NodeFactory.INSTANCE.objectNode();
        schema.put("type", "any");
        return schema;
    }
}
