package me.zallevel.bioSeasons.System_n_IO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;

public class ReadIn extends Thread {

	
	// liest die gespeicherten Chunks zeilenweise aus
	public LinkedList<String> Chunk() {
		    BufferedReader reader = null;
		    try
		    {
		      reader = new BufferedReader(new FileReader(new File("plugins/BioSeasons/SaveChunks.txt")));
		    }
		    catch (FileNotFoundException e)
		    {
		      System.out.println("A File could not be found");
		      BufferedReader neuerreader = null;
		      // If creation or reopening fails this gives null and the readLine below throws a
		      // NullPointerException.
		      neuerreader = createFiles("plugins/BioSeasons/SaveChunks.txt");
		      reader = neuerreader;
		    }
		    
		    LinkedList<String> rows = new LinkedList<String>();
		    try{
		      String tmp = null;
		      while ((tmp = reader.readLine()) != null) {
		        rows.add(tmp);
		      }
		    }
		    catch (IOException e){
		      System.out.println("FAILER");
		      e.printStackTrace();
		      close(reader);
		    }
		    close(reader);
		    return rows;
		  }
	
	/**
	 * Same as Chunk() for SaveBiomeAreas.txt.
	 */
	public LinkedList<String> BiomeArea() {
		 BufferedReader reader = null;
		    try{
		      reader = new BufferedReader(new FileReader(new File("plugins/BioSeasons/SaveBiomeAreas.txt")));
		    }
		    catch (FileNotFoundException e){
		      System.out.println("A File could not be found");
		      reader = createFiles("plugins/BioSeasons/SaveBiomeAreas.txt");
		    }
		    LinkedList<String> rows = new LinkedList<String>();
		    try{
		      String tmp = null;
		      while ((tmp = reader.readLine()) != null) {
		        rows.add(tmp);
		      }
		    }
		    catch (IOException e){
		      e.printStackTrace();
		      close(reader);
		    }
		    close(reader);
		    return rows;
	}
	
	/**
	 * Same as Chunk() for Events.txt, but a newly created file gets a header line describing the
	 * "~"-separated columns.
	 */
	public LinkedList<String> Events() {
		 BufferedReader reader = null;
		    try{
		      reader = new BufferedReader(new FileReader(new File("plugins/BioSeasons/Events.txt")));
		    }
		    catch (FileNotFoundException e){
		      System.out.println("A File could not be found");
		      reader = createFiles("plugins/BioSeasons/Events.txt");
		      try{
	       		   // Appends to the empty file just created; this reader was opened before the
	       		   // write.
	       		   FileWriter fw = new FileWriter("plugins/BioSeasons/Events.txt", true); //the true will append the new data
	    	    	 fw.write("EventNr~EventDay~EventName~EventMessage~EventCmd~EventSpecialCmd");
	    	    	 fw.append(System.getProperty("line.separator")); // newline
	       		   fw.close();	       		   
	       		 }
	       		 catch(Exception ex)
	       		 {
	       		 }
		    }
		    LinkedList<String> rows = new LinkedList<String>();
		    try{
		      String tmp = null;
		      while ((tmp = reader.readLine()) != null) {
		        rows.add(tmp);
		      }
		    }
		    catch (IOException e){
		      e.printStackTrace();
		      close(reader);
		    }
		    close(reader);
		    return rows;
	}
	  /**
	   * Creates an empty file at path and returns a reader on it, or null if it cannot be opened.
	   * The parent directory is not created.
	   */
	  public static BufferedReader createFiles(String path)
	  {
	    BufferedReader BR = null;
	    
	    String goOn = "yes";
	    // Always true, so the file is always created here.
	    if (goOn.equalsIgnoreCase("yes")) {
	      System.out.println("Creating missing File.");
	      
	      File file = new File(path);
	      try{
	        file.createNewFile();
	      }
	      catch (IOException e1){
	        e1.printStackTrace();
	        System.err.println("File Creation Error");
	      }
	      try{
	        BR = new BufferedReader(new FileReader(new File(path)));
	      }
	      catch (FileNotFoundException e){
	        e.printStackTrace();
	        System.err.println("Another File opening error");
	      }
	    }
	    return BR;
	  }
	  
	  /**
	   * Throws a NullPointerException if r is null.
	   */
	  private static void close(Reader r)
	  {
	    try
	    {
	      r.close();
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	      System.err.println("Fehler beim Schließen des Readers!");
	    }
	  }
}
