/*
 * Converts domain users and fields into request objects for the REST layer.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.mapper;

import com.fernandocejas.arrow.checks.Preconditions;
import com.google.gson.Gson;
import com.aldelix.isagredo.hemavlayers.data.entity.request.LoginRequest;
import com.aldelix.isagredo.hemavlayers.data.entity.request.SaveFieldRequest;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;

/**
 * <p><b>Description:</b> Class to transform collection of entities</p>
 */
public class EntityRestMapper {

    /**
     * Only the username and password go into the login request; a null user fails the
     * precondition.
     */
    public static LoginRequest userToLogin(User user) {
        Preconditions.checkNotNull(user);
        return LoginRequest.create(user.getUsername(), user.getPassword());
    }

    /**
     * Coordinates are sent as Gson JSON text, or as an empty string when the field has none. A
     * missing customer or field type sends a null id rather than failing.
     */
    public static SaveFieldRequest fieldToSaveFieldRequest(Field field) {
        String coordinates = "";
        if(field.getCoordinates() != null){
            Gson gson = new Gson();
            coordinates += gson.toJson(field.getCoordinates());
        }
        coordinates = coordinates.replaceAll("\"","\\\"");
        return SaveFieldRequest.create(
                field.getName(),
                field.getCustomer() != null ? field.getCustomer().getId():null,
                field.getFieldType() != null? field.getFieldType().getId(): null,
                field.getPlantationYear(),
                field.getProduction(),
                field.getSurface(),
                field.getComment(),
                coordinates
        );
    }

}
