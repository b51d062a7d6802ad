/*
 * Parses command-line arguments against registered Option templates keyed by name. readArgs walks
 * the leading arguments that start with "-" and resolves each through nextOption, which stores an
 * option holding its value under the option's code. Parsing stops at the first argument without
 * "-", which pendingArgs then returns along with everything after it. Required options are checked
 * afterwards, and the query methods look results up by code, so they depend on readArgs having
 * run.
 */
package dfki.util.application;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

public class OptionReader{

    /**
     * Cursor into mArgs; -1 means no arguments remain.
     */
    private int mCurrentIndex = -1;
    private String[] mArgs;

    /**
     * Registered templates keyed by name; mGivenOptions holds the options actually seen in the
     * current readArgs call, keyed by Integer code.
     */
    private TreeMap mOptionMap = new TreeMap();
    private TreeMap mGivenOptions = new TreeMap();

    public static class Exception extends java.lang.Exception{
	public Exception(String msg){
	    super(msg);
	}
    }

    public OptionReader(){
    }

    public OptionReader(Option[] options){
	this();
	addOption(options);	
    }

    public void addOption(Option option){
	// A later option with the same name replaces the earlier one.
	mOptionMap.put(option.getName(), option);
    }

    public void addOption(Option[] options){
	for(int i=0; i<options.length; i++)
	    addOption(options[i]);
    }
   
    public void readArgs(String[] args)throws Exception{

	mCurrentIndex = 0;
	// An empty argument array starts with the cursor already exhausted, so no options are read.
	if(args.length==0)
	    mCurrentIndex = -1;
	mArgs = args;

	// Reset so results from an earlier call do not carry over into this one.
	mGivenOptions = new TreeMap();

	while(hasMoreOptions()){
	    nextOption();
	}

	// check necessary args
	Collection options = mOptionMap.values();
	Iterator i = options.iterator();
	while(i.hasNext()){
	    Option option = (Option)i.next();
	    if(!(option.isNecessary())) continue;
	
	    int code = option.getCode();
	    boolean given = (mGivenOptions.get(new Integer(code))!=null);
	    
	    if(given) continue;
	    // A required option absent from the arguments is accepted when it has a default value, and
	    // is then recorded as given.
	    if(option.valueIsSet()){
		mGivenOptions.put(new Integer(code), option);
	    }else{
		throw new Exception("Option '"+option.getName()+"' is missing");
	    }
	}
    }
  
    public boolean hasOption(Option option){
	int code = option.getCode();
	Option o = (Option)mGivenOptions.get(new Integer(code));
	return (o!=null);
    }

    public String getOptionValue(Option option){
	int code = option.getCode();
	Option o = (Option)mGivenOptions.get(new Integer(code));
	// Falls back to the caller's own option, typically yielding its default, when the option was
	// not on the command line.
	if(o==null) return option.getValue();
	return o.getValue();	
    }

    public Collection getOptionValues(Option option){
	int code = option.getCode();
	Option o = (Option)mGivenOptions.get(new Integer(code));
	if(o==null) return new LinkedList();	
	return o.getValues();
    }

    public boolean hasMoreOptions(){
	if(getCurrentIndex()==-1) return false;
	return isOption(getCurrentIndex());
    }

    
    public Option nextOption()throws Exception{
	String optionStr = getCurrentArg();

	// Lookup is by the exact argument text, including the leading "-".
	Option option = (Option)mOptionMap.get(optionStr);
	if(option == null){
	    throw new Exception("Unkown option: '"+optionStr+"'");	
	}

	// check does option is allowed to appear several times
	Option oldOption = (Option)mGivenOptions.get(new Integer(option.getCode()));
	if(oldOption != null){
	    if(option.isUnique()) throw new Exception("Not a multiple option: '"+option+"'");
	    // For a repeated option, continue from the previously stored instance so its value list
	    // keeps growing.
	    option = oldOption;
	}

	// increase index and reads args if needed
	increaseIndex();
	if(option.needsValue()){
	    // Cloning keeps the registered template unchanged and sets values only on the stored copy;
	    // e.g. "-f a -f b" for a repeatable -f ends with a stored clone whose values are [a, b].
	    option = (Option)option.clone();
	    // The following argument must exist and must not itself start with "-".
	    if(getCurrentIndex()==-1||isOption(getCurrentIndex())){
		throw new Exception("Missing argument for: '"+optionStr+"'");
	    }
	    option.setValue(getCurrentArg());
	    increaseIndex();
	}

	mGivenOptions.put(new Integer(option.getCode()), option);
	return option;
    }
   

    private boolean increaseIndex(){
	mCurrentIndex++;
	// Running past the end sets the cursor to -1 instead of leaving it out of range.
	if(mCurrentIndex>=mArgs.length)
	    mCurrentIndex = -1;
	return (mCurrentIndex!=-1);
    }

    private int getCurrentIndex(){
	return mCurrentIndex;
    }

    private String getCurrentArg(){
	int idx = getCurrentIndex();
	if(idx==-1) return null;
	return mArgs[idx];
    }

    private boolean isOption(int pos){
	return mArgs[pos].startsWith(Option.STARTER);
    }

    public String[] pendingArgs(){
	// Returns null, not an empty array, when no arguments remain.
	String[] pending = null;
	int idx = getCurrentIndex();
	if(idx>-1 && idx<mArgs.length){
	    int pl = mArgs.length-idx;
	    pending = new String[pl];
	    for(int i=0; i<pl; i++){
		pending[i] = mArgs[idx+i];
	    }
	}
	return pending;
    }

    public String getOverview(){
	String s = "Options: \n";
	Iterator i = mOptionMap.values().iterator();
	while(i.hasNext()){
	    Option option = (Option)i.next();

	    String description = option.getDescription();
	    String defaultValue = option.getDefaultValue();

	    s+=option.getName()+" ";
	    if(option.needsValue()) s+="<val> ";
	    if(description.length()!=0) s+=" : "+description;
	    if(defaultValue!=null) s+=("\n        default: '"+defaultValue+"'");
	    s+="\n";
	}
	return s;
    }

}
