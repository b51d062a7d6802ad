/*
 * Static helpers for resolving names against the working directory, reading a Reader or file into
 * one String, and copying a file byte for byte. fileToString chains getAbsoluteFilename and
 * readerToString, and copy(String, String) delegates to copy(File, File), which logs through
 * Util.debug().
 */
package dfki.util.io;

import dfki.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringWriter;

public class Files {

    public static final int MAX_COPY_BUFFER_SIZE = 2048;

    public static String currentWorkingDir(){
        java.util.Properties table = System.getProperties();
        // Reads the user.dir system property, which the JVM sets to the directory it was started
        // from.
        return (String)table.get("user.dir");
    }

    public static String getAbsoluteFilename(String relFilename){
        if(relFilename == null)
            return null;

        // Trimming means a name like " a.txt " resolves to a.txt under the working directory.
        relFilename = relFilename.trim();

        return (new File(relFilename)).getAbsolutePath();
    }

    public static File getAbsoluteFile(String relFilename){
        if(relFilename == null)
            return null;

        return (new File(relFilename)).getAbsoluteFile();
    }


    public static String readerToString(Reader reader) throws IOException{
        BufferedReader br = new BufferedReader(reader);
        StringWriter sr = new StringWriter();
        PrintWriter pw = new PrintWriter(sr);

        String line = null;
        // Each line is rewritten with println's platform separator, so a last line without a
        // newline gains one and an empty reader yields an empty string.
        while((line = br.readLine()) != null){
            pw.println(line);
        }
        pw.close();
        return sr.getBuffer().toString();
    }


    public static String fileToString(String fileName) throws IOException{
        try(FileReader fr = new FileReader(getAbsoluteFilename(fileName))){
            return readerToString(fr);
        }
    }

    /**
      *
      * Copies a <code>source</code> file to <code>target</code> path.
      */
    static void copy(String source, String target) throws IOException{
	copy(new File(source),new File(target));
   	}

    /**
      *
      * Copies a <code>source</code> file to <code>target</code> path.
      */
	static void copy(File source, File target) throws IOException{
	        Util.debug().entering(Files.class, "copy(String, String)");

	        try(RandomAccessFile ra = new RandomAccessFile(source,"r");
	            RandomAccessFile rw = new RandomAccessFile(target,"rw")){

	            long size = ra.length();
	            // Example: a 5000-byte file gives loops = 2 full 2048-byte chunks and restsize =
	            // 5000 - 4096 = 904 bytes for the final read.
	            long loops = size / MAX_COPY_BUFFER_SIZE;
	            long restsize = size - loops * MAX_COPY_BUFFER_SIZE;
	            byte[] buffer = new byte[MAX_COPY_BUFFER_SIZE];
	            byte[] restBuff = new byte[(int)restsize];

	            Util.debug().message("Copying File: " + source + " to " + target);
	            for (int i=0; i<loops;i++)
	            {
	                ra.readFully(buffer);
	                rw.write(buffer);
	            }

	            // Also runs when restsize is 0, reading and writing nothing.
	            ra.readFully(restBuff);
	            rw.write(restBuff);
	            // A longer target loses what lies beyond the copied bytes.
	            rw.setLength(size);

	            // Integer division picks the unit: 500 bytes reports Bytes, 3000 reports 2 KBytes,
	            // 3000000 reports 2 MBytes.
	            if(size / 1024 <= 0)
	                Util.debug().message(String.valueOf(size) + " Bytes copied.");
	            else if (size/1024 >= 1024)
	                Util.debug().message(String.valueOf(size/1024/1024) + " MBytes copied.");
	            else
	                Util.debug().message(String.valueOf(size/1024) + " KBytes copied.");

	            }
	        finally{
	            // Being in finally, the leaving record is logged even when opening or reading
	            // throws; both files are closed before it.
	            Util.debug().leaving(Files.class, "copy(String, String)");
	        }

	    }
}
