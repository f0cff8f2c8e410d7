package src;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The class describing the pannel with employee data
 */
public class Employees extends JPanel{

	private JPanel dataPanel, operationsPanel;	// Pannels
	private JButton clearButton, generateButton;	// Buttons
	private JTextArea textArea;		// Text area
	private Parameters parameters; // Instance of Parameters
	private JLabel total; 			// Number of employ
	private GridLayout gridLayout;	// Grid Layout
	private TxtField txtField;		// Text field

	/**
	 * Constructor 
	 * @param parameters - instance of Parameters (for transfer the parameters)
	 */
	public Employees(Parameters parameters){
		this.parameters = parameters;
		textArea = new JTextArea();
		textArea.setAutoscrolls(true);	// Autoscrolling when at last line
		dataPanel = new JPanel();
		dataPanel.setLayout(new BorderLayout());
		textArea.addKeyListener(new KeyListener(){

			public void keyTyped(KeyEvent event) {
				// The count is lines minus one, which assumes a trailing newline after the last
				// row, e.g. "012\n120\n" counts as 2.
				total.setText("Total employees:  " + String.valueOf(textArea.getLineCount()-1));
			}

			public void keyPressed(KeyEvent event) {
				total.setText("Total employees:  " + String.valueOf(textArea.getLineCount()-1));
			}

			public void keyReleased(KeyEvent event) {
				total.setText("Total employees:  " + String.valueOf(textArea.getLineCount()-1));
			}
		});
		dataPanel.add(new JScrollPane(textArea), BorderLayout.CENTER);
		total = new JLabel("Total employees:  " + String.valueOf(textArea.getLineCount()-1));
		clearButton = new JButton("Clear");
		generateButton = new JButton("Generate");
		txtField = new TxtField("Number", TxtField.LEFT, 1);
		txtField.textField.setText("50");
		operationsPanel = new JPanel();
		gridLayout = new GridLayout(2, 4);
		gridLayout.setHgap(50);
		operationsPanel.setLayout(gridLayout);
		operationsPanel.add(total);
		operationsPanel.add(txtField);
		operationsPanel.add(clearButton);
		operationsPanel.add(generateButton);
		
		clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionev){
				textArea.setText("");
				total.setText("Total employees: " + String.valueOf(textArea.getLineCount()-1));
			}
		});
		
		
		generateButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionev){
				String str = txtField.textField.getText();
				// Non-numeric input throws NumberFormatException here, and a negative count fails
				// when the array is sized; either is told to the user and nothing is generated.
				try{
					int skaicius = Integer.valueOf(str);
					setData(generateEmployData(skaicius));
				} catch(NumberFormatException | NegativeArraySizeException e){
					JOptionPane.showMessageDialog(Employees.this, "Number must be a whole number, 0 or more");
				}
				total.setText("Total employees: " + String.valueOf(textArea.getLineCount()-1));
			}
		});
		
		this.setLayout(new BorderLayout());
		this.add(new GroupBox("Employees data", dataPanel, false), BorderLayout.CENTER);
		this.add(new GroupBox("Operations", operationsPanel, false), BorderLayout.SOUTH);
	}
	
	/**
	 * Prints employee data to text area
	 * @param darbuotojoDuomenys - employee data lines
	 */
	public void setData(String [] darbuotojoDuomenys){
		// When the parameters were edited the old rows are cleared first; otherwise new rows are
		// appended.
		if(parameters.getWasEdit()){
			textArea.setText("");		// Nuvalom senas reiksmes
			parameters.setWasEdit(false);	// Nusetinam flaga
		}
		if(parameters.getNr() != 0){
			for(int i=0; i<darbuotojoDuomenys.length; i++) 
				textArea.append(darbuotojoDuomenys[i] + "\n");
		}
	}
	
	/**
	 * Generates employee data massive
	 * @param skaicius - number of employees to be generated
	 */
	public String[] generateEmployData(int skaicius){
		String[] darbuotojoDuomenys = new String[skaicius];
		Random random = new Random();
		for (int i=0; i<skaicius; i++){
			darbuotojoDuomenys[i] = "";
			for (int j=0; j<parameters.getNr(); j++){
				// Digits 0 to 2 match the three weight levels per parameter.
				darbuotojoDuomenys[i] = darbuotojoDuomenys[i] + String.valueOf(random.nextInt(3));
			}
		}
		
		return darbuotojoDuomenys;
	}
	

	/**
	 * Gets employee data from textarea
	 * @return massive int [param][employees]
	 */
	public int [][] getData(){
		int lines = textArea.getLineCount();
		String text = textArea.getText();
		// Every row must be exactly getNr() characters plus a newline, e.g. 3 parameters and 2
		// rows need length 8; otherwise null.
		if(text.length() != (lines-1) * parameters.getNr() + lines-1)	// Logic test
			return null;	
		int start = 0;
		// The [param][employee] layout is what Calculations expects.
		int [][] employData = new int[parameters.getNr()][lines-1];
		for(int j=0; j<lines-1; j++){
			for(int i=0; i<parameters.getNr(); i++){
				int c;
				do{
					c = text.charAt(start);
					start++;
				} while(c < 48 || c > 57);	// skip everything but digits
				employData[i][j] = c - 48;
			}
		}
		return employData;
	}
	
}
