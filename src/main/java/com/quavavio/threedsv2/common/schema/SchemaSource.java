package com.quavavio.threedsv2.common.schema;

import java.io.IOException;
import java.util.List;

/**
 * Used that the schema can be read from a source.
 */
public interface SchemaSource {
    /**
     * Builds a new schema; Schema.load calls this only when the id is not already cached.
     */
    Schema createSchema() throws IOException;

    /**
     * The custom validators to be executed before standard schema validation.
     */
    List<CustomSchemaValidator> getPreValidators();

    /**
     * The custom validators to be executed after standard schema validation.
     */
    List<CustomSchemaValidator> getPostValidators();

    /**
     * The schema may consist of more sub schemas.
     */
    List<SubSchemaSource> getSubSchemas();

    /**
     * Schema can be cached so we need to identify it and it must be unique, for example it can be schema name.
     */
    String getSchemaId();
}
