package com.albevan.ur.xmlrcp.server;

import org.apache.xmlrpc.common.TypeConverter;
import org.apache.xmlrpc.common.TypeConverterFactoryImpl;

/**
 * Lets a parameter declared as Object, such as the generic comment of a reported state, take any
 * value a script sends. The default factory would only accept a string there.
 */
public class TypeConverterURScriptFactory extends TypeConverterFactoryImpl {

    private static final TypeConverter ANY_VALUE_CONVERTER = new TypeConverter() {
        @Override
        public boolean isConvertable(Object value) {
            return true;
        }

        @Override
        public Object convert(Object value) {
            return value;
        }

        @Override
        public Object backConvert(Object result) {
            return result;
        }
    };

    @Override
    public TypeConverter getTypeConverter(Class type) {
        return Object.class.equals(type) ? ANY_VALUE_CONVERTER : super.getTypeConverter(type);
    }
}
