package src;

import java.awt.GridLayout;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Class describing a spinner with label
 */
public class Field extends JPanel{

	private JSpinner spinner;	// Spinner		
	private JLabel label;		// Label
	private double def;			// Default value
	private double min;			// Minimum value
	private double max;			// Maximum value
	private double step;		// Step
	
	public static final int ZERO_VALUES = 0;		// Every spinner's value should be 0
	public static final int DEFAULT_VALUES = 1;		// Spinners' values should be by default
	public static final int MIN_VALUES = 2;			// Spinners' values should be minimal possible
	public static final int MAX_VALUES = 3;			// Spinners' values should be max possible
	public static final int GEN_VALUES = 4;			// Set random values (max - input parameter) to spinners
	public static final int GEN_VALUES_INT = 5;		// As previous but integer values
	
	public static final int TOP = 0;				// Location of JLabel on the top of spinner
	public static final int LEFT = 1;				// Location of JLabel at the left of spinner
	
	/**
	 * maxGen stays 0 until the two-argument setValues is called, so generation then yields min
	 * plus 0.01.
	 */
	private double maxGen;						// Max value for generating 
	
	/**
	 * Constructor
	 * @param caption - name over the spinner
	 * @param arrangement - JLabel arrangement in Field (TOP, LEFT)
	 * @param def - default value
	 * @param min - minimal value
	 * @param max - maximal value
	 * @param step - variation step
	 */
	public Field(String caption, int arrangement, double def, double min, double max, double step){
		label = new JLabel(caption);			// Label caption
		spinner = new JSpinner();
		// Double arguments make the model hold Double values, which the cast in getValue depends
		// on.
		spinner.setModel(new SpinnerNumberModel(def, min, max, step));		// Spinner
		this.def = def;
		this.min = min;
		this.max = max;
		this.step = step;
		// An unknown arrangement keeps the panel's default FlowLayout.
		switch(arrangement){
			case TOP:	this.setLayout(new GridLayout(2,1));	break;	// TOP
			case LEFT:	this.setLayout(new GridLayout(1,2));	break;	// LEFT
			default:	break;
		}
		this.add(label);
		this.add(spinner);
	}
	
	/**
	 * Sets one of possible spinners' values
	 * @param caseC - which value to set (ZERO_VALUES ... GEN_VALUES_INT)
	 */
	public void setValues(int caseC){
		double r = def;		// variable (real) for spinner's value
		switch(caseC){
			// Zero is replaced by min when min is positive, keeping the value inside the model's
			// range.
			case ZERO_VALUES: 		r = (min > 0)? min: 0;		break; 
			case DEFAULT_VALUES: 	r = def;					break; 
			case MIN_VALUES: 		r = min;					break;
			case MAX_VALUES: 		r = max;					break;
			case GEN_VALUES:	
				Random random = new Random();
				// For example min 0 and maxGen 5 give a value in [0.01, 5.01), then clamped to
				// [min, max].
				r = 0.01 + min + random.nextDouble() * maxGen;
				if(r < min) r = min;
				if(r > max) r = max;
				break;
			case GEN_VALUES_INT:	
				Random random2 = new Random();
				// The cast truncates, e.g. min 1 and maxGen 3 give 1 to 4 before clamping.
				r = (int)(0.01 + min + random2.nextDouble() * maxGen);
				if(r < min) r = min;
				if(r > max) r = max;
				break;
			default:				break;
		}
		spinner.setModel(new SpinnerNumberModel(r, min, max, step));
	}

	/**
	 * Tells how to set the GEN_VALUES and GEN_VALUES_INT
	 * @param specialParam - maximal value to be generated
	 */
	public void setValues(int caseC, double specialParam){
		if(specialParam < min) specialParam = max;
		maxGen = specialParam;
		setValues(caseC);
	}
	
	/**
	 * Returns the Double value of the spinner
	 */
	public double getValue(){
		return (Double)spinner.getValue();
	}
}
