/*
 * Maps the server's custom GraphQL scalar names to the Java class names the Apollo client delivers
 * them as.
 */
package central.express.cu.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  DATE {
    @Override public String typeName() {
      return "Date";
    }

    @Override public String className() {
      return "java.lang.Object";
    }
  },
  
  DATETIME {
    @Override public String typeName() {
      return "DateTime";
    }

    @Override public String className() {
      return "java.lang.Object";
    }
  },
  
  ID {
    @Override public String typeName() {
      return "ID";
    }

    // Only ID maps to String; every other scalar here arrives as a plain Object that callers must
    // cast or parse.
    @Override public String className() {
      return "java.lang.String";
    }
  },
  
  SOCIALCAMELJSON {
    @Override public String typeName() {
      return "SocialCamelJSON";
    }

    @Override public String className() {
      return "java.lang.Object";
    }
  },
  
  TIME {
    @Override public String typeName() {
      return "Time";
    }

    @Override public String className() {
      return "java.lang.Object";
    }
  }
}
