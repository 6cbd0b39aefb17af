/*
 * Appends one string per call as a new line to the chunk or biome area save file. The file is
 * opened in append mode, and the platform line separator is added after each string.
 */
package me.zallevel.bioSeasons.System_n_IO;

import java.io.File;
import java.io.FileWriter;

public class outwrite {

	public void Chunk(String ch){
	    	try{
	    		//for necessary new doc
	    	    FileWriter fw = new FileWriter("plugins/SaveChunks.txt", true);
	    	    fw.write(ch);
	            fw.append(System.getProperty("line.separator"));
	    	    fw.close();
	    	    }
	    	catch(Exception e){
	    		// After any failure the string is not written and only a message is printed.
	    		new File("plugins/SaveChunks.txt");
	    		System.out.println("Creating Save-File");	    		
	    	}	
		
	}
	
	
	
	public void BiomeArea(String st){
	    	try{
	    		//for necessary new doc
	    	    FileWriter fw = new FileWriter("plugins/SaveBiomeAreas.txt", true);
	    	    fw.write(st);
	            fw.append(System.getProperty("line.separator"));
	    	    fw.close();
	    	    }
	    	catch(Exception e){
	    		new File("plugins/SaveBiomeAreas.txt");
	    		System.out.println("Creating Save-File");	    		
	    	}	

		
	}
	
	

	
	
}
