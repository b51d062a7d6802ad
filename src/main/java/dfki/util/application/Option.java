/*
 * Describes one command-line option and holds the value or values read for it. Flags fix whether a
 * value must follow, whether repeats are allowed and whether the option is required. A value set
 * from the command line overrides the default. Repeatable options keep every value in a list,
 * while unique ones keep only the last.
 */
package dfki.util.application;

import java.util.Collection;
import java.util.LinkedList;

public class Option implements Cloneable{

    public static final boolean UNIQUE = true;
    public static final boolean MULTIPLE = false;

    public static final boolean NEEDS_VALUE = true;
    public static final boolean WITHOUT_VALUE = false;

    public static final boolean NECESSARY = true;
    public static final boolean NOT_NECESSARY = false;

    public static final String STARTER = "-";

    private String mName;
    private int mCode;

    private boolean mNeedsValue;

    private boolean mIsUnique;
    private boolean mIsNecessary;

    private String mValue;
    private LinkedList mValues;

    private String mDefaultValue;

    private String mDescription;

    public Option(String name, 
		  int code, 
		  boolean needsValue, 
		  boolean isUnique, 
		  boolean necessary, 
		  String defaultValue){
	// Delegates with an empty description, so options built this way start with a non-null
	// description.
	this(name, code, needsValue, isUnique, necessary, defaultValue, "");
    }

    /**
       Constructs the Option with the given parameters.
       Depending on the option multiple option values can be defined.

       @param   name           The name of the option; "-" is prepended if missing.
       @param   code           The unique code of the option.
       @param   needsValue     True if the option requires an arguments.
       @param   isUnique       True if the option is NOT allowed to be set several
                               times.
       @param   necessary      True if the option is necessary to run the application.
       @param   defaultValue   The default value for the only optional option for 
                               none unique options.
    */	
    public Option(String name,  
		  int code,  
		  boolean needsValue, 
		  boolean isUnique, 
		  boolean necessary, 
		  String defaultValue, 
		  String description){
	// Normalizes the name so the reader can look options up by raw argument text; e.g. "v" is
	// stored as "-v", while "-v" stays unchanged.
	if(!(name.startsWith(STARTER)))
	    name = STARTER + name;

	mName = name;
	mCode = code;
	mNeedsValue = needsValue;
	mIsUnique = isUnique;
	mIsNecessary = necessary;
	mValue = null;
	mValues = new LinkedList();
	mDefaultValue = defaultValue;
	mDescription = description;
    }


    public Option(Option other){
	mName = other.mName;
	mCode = other.mCode;
	mNeedsValue = other.mNeedsValue;
	mIsUnique = other.mIsUnique;
	mIsNecessary = other.mIsNecessary;
	mDefaultValue = other.mDefaultValue;
	mValue = other.mValue;
	// The value list is cloned so values added to the copy leave the original's list untouched.
	mValues = (LinkedList)other.mValues.clone();
    }

    public Object clone(){
	return new Option(this);
    }

    public String getName(){
	return mName;
    }

    public int getCode(){
	return mCode;
    }

    public boolean isUnique(){
	return mIsUnique;
    }

    public boolean needsValue(){
	return mNeedsValue;
    }

    public void setValue(String value){
	// mValue always holds the latest value; only repeatable options also accumulate every value,
	// in order.
	mValue = value;
	if(!mIsUnique) mValues.add(value);
    }

    public String getValue(){
	if(mValue==null)
	    return mDefaultValue;
	return mValue;
    }

    public Collection getValues(){
	// When values were recorded, the internal list itself is returned, not a copy; otherwise the
	// current or default value is wrapped in a fresh one-element list, and with neither the empty
	// internal list comes back.
	LinkedList l = mValues;
	String value = getValue();
	if(l.isEmpty()&&
	   value!=null){
	    l = new LinkedList();
	    l.add(value);
	}
	return l;
    }

    public boolean valueIsSet(){
	// A default value counts as set, so a required option that has a default passes the reader's
	// check.
	if(mIsUnique) return getValue()!=null;
	return getValues().size()!=0;
    }

    public boolean isNecessary(){
	return mIsNecessary;
    }

    public void setDescription(String d){
	mDescription = d;
    }

    public String getDescription(){
	return mDescription;
    }

    public String getDefaultValue(){
	return mDefaultValue;
    }

    public String toString(){
	String s = mName;
	if(mNeedsValue) s+=":"+getValue();
	return mName;
    }
}
