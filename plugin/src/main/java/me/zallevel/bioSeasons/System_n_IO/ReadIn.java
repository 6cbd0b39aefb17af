/*
 * Reads three plugin save files into lists of strings, one list element per line: chunk saves,
 * biome area saves and the event list. When a file is missing, createFiles makes an empty one and
 * opens it. For the event file, a header line is also appended. These are the files that outwrite
 * appends to.
 */
package me.zallevel.bioSeasons.System_n_IO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;

public class ReadIn extends Thread{
	
public	LinkedList<String> Chunk() {
	BufferedReader reader = null;
	try {
		reader = 
				new BufferedReader(new FileReader(new File("plugins/SaveChunks.txt")));
	} catch (FileNotFoundException e) {
		System.out.println("A File could not be found");
		reader = createFiles("plugins/SaveChunks.txt");
		
	}
    LinkedList<String> rows = new LinkedList<String>();
	try {
	  String tmp = null;		
	  // Each line, without its terminator, becomes one element, in file order. An empty file gives
	  // an empty list.
	  while((tmp = reader.readLine()) != null)	{			
		rows.add(tmp);
	   }
	}     catch (IOException e) {    	    
			System.out.println("FAILER");
			e.printStackTrace();
			close(reader);	
	}     
	close(reader);
	return rows;
	
}
	
//BiomeAreas			
public	LinkedList<String> BiomeArea() {
	BufferedReader reader = null;
	try {
		reader = 
				new BufferedReader(new FileReader(new File("plugins/SaveBiomeAreas.txt")));
	} catch (FileNotFoundException e) {
		System.out.println("A File could not be found");
		reader = createFiles("plugins/SaveBiomeAreas.txt");
	}
    LinkedList<String> rows = new LinkedList<String>();
	try {
		
	  String tmp = null;		
	  while((tmp = reader.readLine()) != null)	{		
		rows.add(tmp);
	   }
	}     catch (IOException e) {
			e.printStackTrace();			
			close(reader);	
	}
	close(reader);
	return rows;
	
}
	


	
	
public	LinkedList<String> Events() {
	BufferedReader reader = null;
	try {
		reader = 
				new BufferedReader(new FileReader(new File("plugins/BioSeasons/Events.txt")));
	} catch (FileNotFoundException e5) {
		System.out.println("A File could not be found");
		reader = createFiles("plugins/BioSeasons/Events.txt");
		
		try {
		    FileWriter fw = new FileWriter("plugins/BioSeasons/Events.txt", true);
		    // Header naming the six tilde-separated fields of an event row.
		    fw.write("EventNr~EventDay~EventName~EventMessage~EventCmd~EventSpecialCmd");
	        fw.append(System.getProperty("line.separator"));
		    fw.close();	
	 	} catch (Exception e){
		}
	}
    LinkedList<String> rows = new LinkedList<String>();
	try {
	  String tmp = null;		
	  while((tmp = reader.readLine()) != null)	{		
		rows.add(tmp);
	   }
	}     catch (IOException e) {
		    e.printStackTrace();			
			close(reader);	
	}     
	close(reader);
	return rows;
}
	

	
	
	
	

/**
 * Creates an empty file at path if none exists, then opens it for reading. If opening fails, it
 * prints the error and returns null.
 */
public static BufferedReader createFiles(String path) {
	
	BufferedReader BR = null;
	
	String goOn = "yes";
	if(goOn.equalsIgnoreCase("yes")){
	System.out.println("Creating missing File.");
	File file = new File(path);
	try {
		file.createNewFile();
	} catch (IOException e1) {
		e1.printStackTrace();
		System.err.println("File Creation Error");      		
 	}
	try {
		 BR = new  BufferedReader(new FileReader(new File(path)));
	} catch (FileNotFoundException e) {
		e.printStackTrace();
		System.err.println("Another File opening error");
	}
	
	}
	return BR;
}


	/**
	 * Errors on close are printed, not rethrown, so callers still return their list.
	 */
	private static void close(Reader r)		{
			try	{
				r.close();
			}	catch (IOException e){
				e.printStackTrace();
				System.err.println("Fehler beim Schlie\u00dfen des Readers!");
				
			}
	}
	
}
