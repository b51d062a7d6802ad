/*
 * Turns arbitrary strings into Prolog variable names and atoms, renaming or quoting them where
 * Prolog syntax requires it.
 */
package dfki.util.examples.rdf.ruleml;

/** 
 * Helper class for creating prolog code
 */
public class Prolog {

    /**
     * Every character that is not a letter or digit becomes '_'. A leading '_' is then added
     * unless the result starts with an upper-case letter or '_'. For example, "foo-bar" becomes
     * "foo_bar" and then "_foo_bar". Null or empty input gives the anonymous variable "_".
     */
    public static String variable(String str) {
        if(str == null || str.equals(""))
            return "_";
        
        StringBuffer strb = new StringBuffer();
        for(int i=0; i<str.length(); ++i) {
            char c = str.charAt(i); 
            if(Character.isLetterOrDigit(c))
                strb.append(c);
            else
                strb.append('_');
        }
        str = strb.toString();

        char c = str.charAt(0);
        if(!Character.isUpperCase(c) && c != '_')
            str = "_"+str;
        
        return str;
    }
    
    /**
     * The string is put in single quotes when it contains any character other than a letter, digit
     * or '_', or when it starts with an upper-case letter, a digit or '_'. So "Abc" becomes
     * "'Abc'" while "abc" stays as it is. A quote inside is doubled, so "it's" becomes "'it''s'".
     * Null or empty input gives ''.
     */
    public static String symbol(String str) {
        if(str == null || str.equals(""))
            return "''";

        boolean needquote = false;
        for(int i=0; i<str.length(); ++i) {
            char c = str.charAt(i);
            if((!Character.isLetterOrDigit(c)) && (c != '_'))
                needquote = true;
        }

        char c = str.charAt(0);
        if(Character.isUpperCase(c) || Character.isDigit(c) || c == '_')
            needquote = true;
        
        if(needquote)
            str = "'"+str.replace("'", "''")+"'";
        
        return str;
    }
    
    /**
     * A name that matches a listed built-in predicate gets a trailing '_', so "write" becomes
     * "write_". Any other name goes through symbol.
     */
    public static String psymbol(String str) {
        if(builtin(str))
            return str+"_";
        else
            return symbol(str);
    }
    
    /**
     * Null and empty strings are never treated as built-ins.
     */
    static boolean builtin(String str) {
        return str != null && !str.equals("") && 
            (str.equals("see")        || str.equals("seeing")  || str.equals("seen") || str.equals("tell") ||
             str.equals("telling")    || str.equals("told")    || str.equals("open") || str.equals("close") ||
             str.equals("get")        || str.equals("put")     || str.equals("tab") || str.equals("read") ||
             str.equals("write")      || str.equals("writeln") || str.equals("display") || str.equals("not") ||
             str.equals("halt")       || str.equals("shell")   || str.equals("ls") || str.equals("call")
             );
    }
}
