/*
 * Lists four point-of-interest kinds and maps each one to the Parse class name taken from the
 * @ParseClassName annotation on its model class. queryForType narrows a given ParseQuery on the
 * type field for some kinds and returns it unchanged for the rest.
 */
package poi;

import com.parse.ParseClassName;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.AirportPOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.EmbassyPOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.HealthcarePOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.PolicePOI;

import java.util.Arrays;

public enum PoiType {
    HEALTHCARE ,
    POLICE ,
    AIRPORT ,
    EMBASSY
    ;

    public String parseClassName() {
        String parseClassName = null;
        switch ( this ) {
            case HEALTHCARE :
                // getAnnotation returns null when the model lacks the annotation, so value() would
                // then throw a NullPointerException.
                parseClassName = HealthcarePOI.class.getAnnotation( ParseClassName.class ).value();
                break ;
            case POLICE :
                parseClassName = PolicePOI.class.getAnnotation( ParseClassName.class ).value();
                break ;
            case AIRPORT :
                parseClassName = AirportPOI.class.getAnnotation( ParseClassName.class ).value();
                break ;
            case EMBASSY :
                parseClassName = EmbassyPOI.class.getAnnotation( ParseClassName.class ).value();
                break ;
        }

        return parseClassName ;
    }

    public ParseQuery queryForType( ParseQuery query ) {
        ParseQuery result = query ;
        switch ( this ) {
            case POLICE :
                // Police requires the type field to equal 22 exactly.
                result = query.whereEqualTo( "type", new Integer( 22 ) ) ;
                break;
            case AIRPORT :
                String[] types = { "large_airport" } ;
                // Airport accepts any type in the list, which here holds only large_airport, so
                // other airport types are excluded.
                result = query.whereContainedIn( "type", Arrays.asList( types ) ) ;
                break;

        }
        // HEALTHCARE and EMBASSY match no case and get the original query back.
        return result ;
    }
}
